/*
 * Groups the PerformanceRule entries that belong to one rule type code and name.
 */
package com.rallevex.scaffold.manage.entity;

import java.util.List;

public class PerformanceRuleType {
    public int kpiType;//规则类型：0:重量,1:件数,2:体积
    public String kpiTypeName;//规则类型名称
    public List<PerformanceRule> kpiRules;//规则明细列表
}
