/*
 * A plain pair of an integer tag and a button label.
 */
package com.rallevex.scaffold.manage.entity;

public class ProductBtnModel {
    public int tag;
    public String btnName;

    public ProductBtnModel() {

    }
}
