/*
 * Single callback that hands a listener the clicked view and its goods item.
 */
package com.rallevex.scaffold.manage;

import android.view.View;

import com.rallevex.scaffold.manage.entity.SearchGoodsCreateData;

public interface SearchCreateGoodsAdapterListener {
                    void onGoodsCreateClicked(View v, SearchGoodsCreateData.Goods item);
}
