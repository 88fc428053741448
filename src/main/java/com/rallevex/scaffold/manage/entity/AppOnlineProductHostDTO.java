package com.rallevex.scaffold.manage.entity;

import java.io.Serializable;

/**
 * A product as the audit lookup (product/audit/auditProductInfo) returns it for editing; it is
 * handed on whole to the product editor outside this module.
 */
public class AppOnlineProductHostDTO implements Serializable {
    public Long skuId;
    public String skuName;
    public String upcCode;
}
