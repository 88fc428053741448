/*
 * An item decoration that draws a solid divider of a given dp thickness under each visible
 * RecyclerView child. getItemOffsets reserves that many pixels below every item, and onDrawOver
 * fills the same band with the paint color, spanning the list's width inside its horizontal
 * padding.
 */
package com.rallevex.scaffold.manage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    /**
     * Divider thickness in pixels; the constructor always overwrites the initial 1.
     */
    private int mItemSize = 1;

    public MyItemDecoration(Context context, float itemSize, int bgColor) {
        // Converts dp to px and truncates: 1dp at density 2 gives 2px, while 0.4dp gives 0.8,
        // which truncates to 0, leaving no gap and no visible bar.
        mItemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemSize, context.getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // bgColor is a color resource id resolved here, not a color value.
        mPaint.setColor(context.getResources().getColor(bgColor));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever super set, reserving space only below each item.
        outRect.set(0, 0, 0, mItemSize);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The bar starts below the child's bottom margin, which is where the reserved offset
            // begins.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + mItemSize;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
