/*
 * Holds one station's order count with its station number, name and pick mode.
 */
package com.rallevex.scaffold.manage.entity;

public class OrderStatisticsData {

    public String stationName;
    public int stationNo;
    public int pickMode;
    public int orderNum;

}
