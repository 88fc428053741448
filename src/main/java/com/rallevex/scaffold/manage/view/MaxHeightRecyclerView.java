/*
 * A RecyclerView that can cap its own height: a limit read from a layout attribute at construction
 * replaces the parent's height spec during measuring whenever that limit is positive.
 */
package com.rallevex.scaffold.manage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.scaffold.manage.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Limit in pixels. It stays 0 when the attribute is absent or the view is built in code, and
     * negative values such as match_parent (-1) also fail the > 0 test, so the parent's spec is
     * used unchanged.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        mMaxHeight = ta.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeightRecyclerView, mMaxHeight);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST lets the list stay shorter than the cap; for example, with a 300px cap, ten 50px
        // rows measure 300 while two rows measure 100.
        int heightSpecNew = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, mMaxHeight > 0 ? heightSpecNew : heightSpec);
    }
}
