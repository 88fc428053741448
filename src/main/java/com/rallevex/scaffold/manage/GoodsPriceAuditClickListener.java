/*
 * Callback for an edit action on a price-audit row, receiving the tapped view and that row's bean.
 */
package com.rallevex.scaffold.manage;

import android.view.View;

import com.rallevex.scaffold.manage.entity.GoodsPriceAuditResponse;

public interface GoodsPriceAuditClickListener {

    void onEditClicked(View view, GoodsPriceAuditResponse.PriceAuditProductBean
            priceAuditProductBean);

}
