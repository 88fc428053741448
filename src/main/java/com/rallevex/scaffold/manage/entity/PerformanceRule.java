package com.rallevex.scaffold.manage.entity;

/**
 * One band from minNum to maxNum, measured in the unit its PerformanceRuleType.kpiType names.
 */
public class PerformanceRule {
    public long minNum;//最小计算单位数量(重量，体积，件数)
    public long maxNum;//最大计算单位数量(重量，体积，件数)
    public String ruleName;//规则说明
    public long ruleMoney;//规则金额
    public String ruleUnit;//规则金额单位
}
