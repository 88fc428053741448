package com.rallevex.scaffold.manage.entity;

import java.util.List;

public class ProductPageBean {



    /**
     * pageNo      //当前页号
     * pageSize    //每页数量
     * totalCount  //命中记录数
     * maxPageSize //最大页号
     */



    public int pageNo;
    /**
     * These are plain ints here, while ProductInfoResult holds pageNo and totalCount as long.
     */
    public int pageSize;
    public int totalCount;
    public int maxPageSize;
    public List<ProductInfoVO> resultList;

    public int categorySkuTotalCount;


}
