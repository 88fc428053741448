package com.rallevex.scaffold.manage;

/**
 * Receives taps on list items, identified by their adapter position.
 */
public interface ManageToolItemClickListener {


    /**
     * 点击item
     *
     * @param position item position
     */
    void onItemClick(int position);
}
