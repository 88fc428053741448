package com.rallevex.scaffold.manage.entity;

import androidx.databinding.BaseObservable;

import com.jd.appbase.network.BaseResult;

import java.util.List;

/**
 * Reply of priceAudit/queryAuditProduct: one page of price audits for the selected status.
 */
public class GoodsPriceAuditResponse extends BaseResult {
    public PageInfoBean result;

    public static class PageInfoBean {
        /**
         * Audits of the selected status over all pages.
         */
        public int totalCount;
        /**
         * One entry, holding the reject count and the page's audits.
         */
        public List<ResultListBean> resultList;
    }

    public static class ResultListBean {
        public int rejectAduitCount;
        public List<PriceAuditProductBean> priceAduitList;
    }

    /**
     * One price audit, bound to a cell_goods_price_audit row. Prices are in yuan.
     */
    public static class PriceAuditProductBean extends BaseObservable {
        public long id;
        public long skuId;
        public String skuName;
        public String upc;
        public String imgUrl;
        public String aduitBefore;
        public String aduitAfter;
        public String minGuaranteedPrice;
        public String aduitTime;
        /**
         * 10 审核中，20 审核通过，30 审核驳回
         */
        public int status;
        /**
         * Set only on the placeholder the screen adds to an empty list.
         */
        public boolean isNull;
    }
}
