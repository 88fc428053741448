/*
 * Sale status and control switch for three channels, named by the mt, ele and dj prefixes, plus
 * offline and never-stop-sale statuses.
 */
package com.rallevex.scaffold.manage.entity;

public class SetPriceAndStock {
    public int mtSaleStatus;
    public int mtControlSwitch;
    public int eleSaleStatus;
    public int eleControlSwitch;
    public int djSaleStatus;
    public int djControlSwitch;
    public int offlineSaleStatus;
    public int neverStopSaleStatus;

}
