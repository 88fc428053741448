// Stand-in for com.chanven.lib.cptr.PtrClassicFrameLayout (pull-to-refresh library, not served
// here): the PtrFrameLayout with the classic header, a line of text above the content that says
// whether to pull on, to release, or that a refresh is running.
package com.chanven.lib.cptr;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    private static final int HEADER_HEIGHT_DP = 50;

    private TextView mHeaderText;

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderText.setTextColor(Color.DKGRAY);
        int height = (int) (HEADER_HEIGHT_DP * getResources().getDisplayMetrics().density);
        // Added before the inflated content, so it sits first and the content is the next child.
        addView(mHeaderText, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        mHeaderView = mHeaderText;
        onHeaderStateChanged(STATE_IDLE, false);
    }

    @Override
    protected void onHeaderStateChanged(int state, boolean overThreshold) {
        if (state == STATE_REFRESHING) {
            mHeaderText.setText("正在刷新...");
        } else if (overThreshold) {
            mHeaderText.setText("松开刷新");
        } else {
            mHeaderText.setText("下拉刷新");
        }
    }
}
