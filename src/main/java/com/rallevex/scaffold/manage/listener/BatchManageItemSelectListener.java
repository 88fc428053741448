package com.rallevex.scaffold.manage.listener;

/**
 * Told when a row's batch checkbox is toggled: the row position and its new selection.
 */
public interface BatchManageItemSelectListener {
    void onBatchManageItemSelectCallBack(int position, boolean isSelect);
}
