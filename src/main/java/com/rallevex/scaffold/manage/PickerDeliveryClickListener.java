/*
 * Callback that receives a phone number when a call action is clicked.
 */
package com.rallevex.scaffold.manage;

public interface PickerDeliveryClickListener {
    void onCallClick(String phone);
}
