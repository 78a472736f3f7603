/*
 * Cash-out response carrying only the inherited ResponseBaseBean status fields.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

public class RandRedbagGetCashReponse extends ResponseBaseBean {
}
