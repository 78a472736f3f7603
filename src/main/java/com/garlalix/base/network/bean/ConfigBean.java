package com.garlalix.base.network.bean;

/**
 * Empty class with no fields or methods, so its instances hold no data.
 */
public class ConfigBean {
}
