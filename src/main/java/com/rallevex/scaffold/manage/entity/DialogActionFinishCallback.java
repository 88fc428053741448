package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

import java.util.List;

/**
 * Called by a dialog after its request succeeded: single-SKU calls pass the returned products
 * (result null), batch calls pass the reply (list null).
 */
public interface DialogActionFinishCallback {
    void callback(List<ProductInfoVO> infos, BaseResult result);
}
