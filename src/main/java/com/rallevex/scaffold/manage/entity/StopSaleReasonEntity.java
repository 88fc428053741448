/*
 * Lookup maps from integer reason codes to display text, one map per stop-sale kind.
 */
package com.rallevex.scaffold.manage.entity;

import java.util.Map;

public class StopSaleReasonEntity {
    public Map<Integer, String> noSaleMap;        //主动下架
    public Map<Integer, String> neverStopSaleMap; //永远不停售
}
