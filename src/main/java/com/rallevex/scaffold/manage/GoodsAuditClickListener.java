/*
 * Callback receiving the clicked view and the audit item whose edit was triggered.
 */
package com.rallevex.scaffold.manage;

import android.view.View;

import com.rallevex.scaffold.manage.entity.AuditCorrectResponse;

public interface GoodsAuditClickListener {
    void onEditClicked(View view, AuditCorrectResponse.AppProductBean item);
}
