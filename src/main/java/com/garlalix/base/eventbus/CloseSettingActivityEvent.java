package com.garlalix.base.eventbus;

import java.io.Serializable;

/**
 * 关闭设置页面
 */
public class CloseSettingActivityEvent implements Serializable {

}
