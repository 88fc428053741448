package com.rallevex.scaffold.manage.entity;

import androidx.databinding.BaseObservable;

import com.jd.appbase.network.BaseResult;

import java.util.List;

/**
 * Reply of product/audit/auditProductQuery: one page of the store's product audits for the
 * selected status, and the store's count of rejected audits for the badge.
 */
public class AuditCorrectResponse extends BaseResult {
    public ResultBean result;

    public static class ResultBean {
        /**
         * Rejected audits of the store, whatever status the page was asked for.
         */
        public int rejectCount;
        public AuditDTOPageBean auditDTOPageBean;
    }

    public static class AuditDTOPageBean {
        public int pageNo;
        /**
         * The number of the last page.
         */
        public int maxPageSize;
        public List<AppProductBean> resultList;
    }

    /**
     * One audited product, bound to a cell_goods_audit_correct row.
     */
    public static class AppProductBean extends BaseObservable {
        public long auditId;
        public String skuName;
        /**
         * Image urls, comma separated.
         */
        public String skuImg;
        public String upc;
        /**
         * 0 审核中，1 审核驳回，2 审核通过
         */
        public int auditStatus;
        public String submitTime;
        public String rejectReason;
        /**
         * Set only on the placeholder the screen adds to an empty list.
         */
        public boolean isNull;
    }
}
