package com.rallevex.scaffold.manage.listener;

/**
 * Receives the year and month confirmed in MonthPickerViewDialog, as the strings its wheels show
 * (e.g. "2024" and "03").
 */
public interface TimeSelectedListener {
    void onTimeSelectChanged(String year, String month);
}
