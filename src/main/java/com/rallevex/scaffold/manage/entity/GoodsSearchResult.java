package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

import java.util.List;

/**
 * Reply of product/station/search: the hits grouped by category path.
 */
public class GoodsSearchResult extends BaseResult {
    public SearchPage result;

    public static class SearchPage {
        /**
         * Compared with the page index by the search screen, so it counts pages.
         */
        public int totalCount;
        public List<SearchGroup> resultList;
    }

    public static class SearchGroup {
        public String categoryPath;
        public List<ProductInfoVO> productList;
    }
}
