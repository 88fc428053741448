/*
 * A dialog at the bottom of the screen with two non-cyclic wheels for a year and a month, which
 * reports the chosen strings to a listener on confirm. Callers run setSelectedTime to build the
 * year and month lists and the starting indexes, and initData binds them to the wheels. onCreate
 * runs initData again once the views exist. Picking a year rebuilds the shared month list, so the
 * month range follows the year. Both wheel listeners write the index fields that onClick reads.
 */
package com.rallevex.scaffold.manage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.listener.TimeSelectedListener;
import com.rallevex.scaffold.manage.widget.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthPickerViewDialog extends Dialog implements View.OnClickListener {

    /**
     * These wheels are looked up by the layout ids hourTime and minuteTime; the first holds years
     * and the second months.
     */
    WheelView yearWheelView;
    WheelView monthWheelView;
    TextView cancelTv;
    TextView confirmTv;
    TextView titleTv;
    private TimeSelectedListener mTimeSelectedListener;

    List<String> monthList;
    private List<String> yearList;

    /**
     * -1 means nothing is selected; confirm reports nothing while either index is still -1.
     */
    int mYearSelectedIndex = -1;
    int mMonthSelectedIndex = -1;


    public MonthPickerViewDialog(@NonNull Context context, TimeSelectedListener timeSelectedListener) {
        super(context, com.jd.appbase.R.style.CustomDialog);
        mTimeSelectedListener = timeSelectedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_picker);
        // The window is placed before the views are looked up, and setContentView must come first
        // so that findViewById finds them.
        initLocation();

        initVew();
        initData();
    }

    private void initData() {

        // If setSelectedTime ran before the dialog was shown, the wheels are still null and this
        // is skipped; onCreate binds them later. If yearList is null because setSelectedTime never
        // ran, the wheels stay empty.
        if (yearWheelView != null && yearList != null) {
            if (yearList != null && yearList.size() > 0) {
                ArrayWheelAdapter<String> yearAdapter = new ArrayWheelAdapter<>(yearList);
                yearWheelView.setAdapter(yearAdapter);
                yearWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        mYearSelectedIndex = index;

                        // Refills monthList for the new index before the month wheel is rebound to
                        // it, so selecting the older year widens the months to twelve.
                        initMonthListBySelectedYear();
                        if (monthWheelView != null && monthList.size() > 0) {
                            monthWheelView.setAdapter(new ArrayWheelAdapter<>(monthList));
                            monthWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {
                                    mMonthSelectedIndex = index;
                                }
                            });
                            // A month index beyond the shorter list comes to its last month,
                            // the one the wheel then shows.
                            mMonthSelectedIndex = Math.min(mMonthSelectedIndex, monthList.size() - 1);
                            if (mMonthSelectedIndex != -1 && mMonthSelectedIndex < monthList.size()) {
                                monthWheelView.setCurrentItem(mMonthSelectedIndex);
                            }
                        }
                    }
                });
                // Restores the year found by setSelectedTime; a -1 index leaves the wheel at its
                // default item.
                if (mYearSelectedIndex != -1 && mYearSelectedIndex < yearList.size()) {
                    yearWheelView.setCurrentItem(mYearSelectedIndex);
                }
            }
        }
        // Initial binding of the month wheel, which runs even when the year block was skipped.
        if (monthWheelView != null && monthList != null) {
            if (monthList != null && monthList.size() > 0) {
                monthWheelView.setAdapter(new ArrayWheelAdapter<String>(monthList));
                monthWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        mMonthSelectedIndex = index;
                    }
                });
                if (mMonthSelectedIndex != -1 && mMonthSelectedIndex < monthList.size()) {
                    monthWheelView.setCurrentItem(mMonthSelectedIndex);
                }
            }
        }
    }


    private void initVew() {
        yearWheelView = (WheelView) findViewById(R.id.hourTime);
        monthWheelView = (WheelView) findViewById(R.id.minuteTime);
        cancelTv = (TextView) findViewById(R.id.timeCancelTV);
        confirmTv = (TextView) findViewById(R.id.timeConfirmTV);
        titleTv = (TextView) findViewById(R.id.titleTv);

        confirmTv.setText("确定");
        titleTv.setText("");

        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);

        // Non-cyclic wheels stop at the first and last entries instead of wrapping around.
        yearWheelView.setCyclic(false);
        monthWheelView.setCyclic(false);
    }

    /**
     * Full width with content height at the bottom of the screen; back and outside taps dismiss
     * the dialog without calling the listener.
     */
    private void initLocation() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.timeCancelTV) {
            dismiss();
        } else if (id == R.id.timeConfirmTV) {
            // Confirm passes the list strings, not the indexes, and only when both indexes fall
            // inside their lists; the dialog closes either way.
            if (mTimeSelectedListener != null) {
                if (mYearSelectedIndex != -1 && mMonthSelectedIndex != -1) {
                    if (yearList != null && mYearSelectedIndex < yearList.size() &&
                            monthList != null && mMonthSelectedIndex < monthList.size()) {
                        mTimeSelectedListener.onTimeSelectChanged(yearList.get(mYearSelectedIndex), monthList.get(mMonthSelectedIndex));
                    }

                }
            }
            dismiss();
        }
    }

    /**
     * Always offers two years: nowYear - 1 at index 0 and nowYear, the year of last month (in
     * January the year before), at index 1. A year matching neither keeps the previous index,
     * which is -1 on the first call.
     */
    public void setSelectedTime(String year, String month) {
        // Stepping back one month before reading the year makes January still offer the previous
        // year as the latest one.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        int nowYear = lastMonth.get(Calendar.YEAR);
        // The list is cleared and refilled in place, so repeated calls keep the same yearList
        // object.
        if (yearList == null)
            yearList = new ArrayList<>();
        else
            yearList.clear();
        yearList.add(String.valueOf(nowYear - 1));
        yearList.add(String.valueOf(nowYear));
        if (!TextUtils.isEmpty(year) && yearList != null) {
            int size = yearList.size();
            for (int i = 0; i < size; i++) {
                if (year.equals(yearList.get(i))) {
                    mYearSelectedIndex = i;
                    break;
                }
            }
        }

        // The month list depends on the year index just found, so it is built before the month is
        // matched.
        initMonthListBySelectedYear();

        // Matching is by exact string against zero-padded entries, so "3" does not match "03" and
        // leaves the previous month index.
        if (!TextUtils.isEmpty(month) && monthList != null) {
            int size = monthList.size();
            for (int i = 0; i < size; i++) {
                if (month.equals(monthList.get(i))) {
                    mMonthSelectedIndex = i;
                    break;
                }
            }
        }

        // Rebinds the wheels right away if the dialog is already created; otherwise it does
        // nothing until onCreate.
        initData();

    }

    /**
     * Index 0 (the older year) lists all twelve months. Any other index, including -1, lists months up
     * to last month: in March that gives "01","02". In January the step back lands in December of
     * the year before, which index 1 then is, so all twelve are listed.
     */
    final void initMonthListBySelectedYear() {
        // Cleared in place, so the same list object is kept across calls and year changes.
        if (monthList == null)
            monthList = new ArrayList<>();
        else
            monthList.clear();

        if (mYearSelectedIndex == 0) {
            for (int i = 0; i < 12; i++) {
                // Pads single digits: i=0 gives "01", i=8 gives "09", i=9 gives "10".
                monthList.add(i < 9 ? "0" + (i + 1) : String.valueOf(i + 1));
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -1);
            // Calendar.MONTH counts from 0, so adding 1 gives the number of months through last
            // month: in March, last month is February (1), so the count is 2.
            int month = calendar.get(Calendar.MONTH) + 1;
            for (int i = 0; i < month; i++) {
                monthList.add(i < 9 ? "0" + (i + 1) : String.valueOf(i + 1));
            }
        }
    }

}
