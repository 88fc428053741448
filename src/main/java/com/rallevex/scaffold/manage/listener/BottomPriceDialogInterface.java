package com.rallevex.scaffold.manage.listener;

/**
 * Buttons of GoodsBottomPriceDialog.
 */
public interface BottomPriceDialogInterface {
    /**
     * 确定: the price as typed, in yuan.
     */
    void rightBtnInterface(String newPrice);

    /**
     * 取消
     */
    void leftBtnInterface();
}
