package com.rallevex.scaffold.manage.entity;

import java.util.List;

/**
 * Body of price/app/setChannelPriceAppoint: the appointed price of one sku per sale channel.
 */
public class ChannelPriceSettingRequest {

    public long stationId;
    public long skuId;
    /** Only the channels whose price changed. */
    public List<ChannelPriceInfo> priceChannelAppointList;

    public static class ChannelPriceInfo {
        /** The channel's code (SkuDockingChannelInfo.channelCode). */
        public int channelId;
        /** Appointed price in fen; -1 is passed through as entered. */
        public long priceAppoint;
    }
}
