/*
 * Request to set one SKU's per-channel sale statuses for a station; skuId is a String here, unlike
 * the long skuId elsewhere.
 */
package com.rallevex.scaffold.manage.entity;

import java.util.List;

public class SaleStateRequest {

    public long stationId;
    public String skuId;
    /** 渠道销售状态集合 */
    public List<ProductChannelVO> channelStatusList;
}
