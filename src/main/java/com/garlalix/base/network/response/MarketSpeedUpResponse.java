package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

/**
 * The speed-up answer carries only the status.
 */
public class MarketSpeedUpResponse extends ResponseBaseBean {
}
