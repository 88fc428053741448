/*
 * Event that passes an updated product, or a list of products, with an int type and an optional
 * list position.
 */
package com.rallevex.scaffold.manage.entity;

import java.util.List;

public class UpdateProductInfoEvent {

    public int type;
    public Integer currentPosi;
    public ProductInfoVO productInfoVO;
    public List<ProductInfoVO> productInfoList;

    /**
     * Sets only type and productInfoVO; currentPosi and productInfoList stay null, so receivers
     * must check which one was filled.
     */
    public UpdateProductInfoEvent(int type, ProductInfoVO productInfoVO) {
        this.type = type;
        this.productInfoVO = productInfoVO;

    }

    public UpdateProductInfoEvent(int type, Integer currentPosi, ProductInfoVO productInfoVO) {
        this.type = type;
        this.currentPosi = currentPosi;
        this.productInfoVO = productInfoVO;

    }

    /**
     * Fills productInfoList instead of productInfoVO; no constructor sets both.
     */
    public UpdateProductInfoEvent(int type, Integer currentPosi, List<ProductInfoVO> productInfoList) {
        this.type = type;
        this.currentPosi = currentPosi;
        this.productInfoList = productInfoList;

    }



}
