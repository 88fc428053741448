/*
 * Stand-in for the base library com.jd.appbase (its entity.StoreInfo), written from the module's
 * reads; the library itself is not served.
 */
package com.jd.appbase.entity;

/** The selected store, stored as JSON under key_store_info. */
public class StoreInfo {
    public Long stationId;
    /** 1, 2 or 3: decides which product entries the store has. */
    public int stationType;
    /** Pick mode; null when the store has none. */
    public Integer pickMode;
    public boolean isAllInOnePrint;
    /** 1: prices are managed per sub-channel. */
    public int subChannelManagementPrice;
    /** 1: the user may switch sale on and off for all channels at once. */
    public int onlineAndOfflineSaleStatus;
    /** 1: stopping a sale asks for a reason. */
    public int setStopSellingReason;
}
