/*
 * Response wrapper holding one StopSaleReasonEntity of reason-code maps.
 */
package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

public class StopSaleReasonResult extends BaseResult {
    public StopSaleReasonEntity result;
}
