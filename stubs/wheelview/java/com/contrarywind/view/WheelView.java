// Stand-in for com.contrarywind.view.WheelView (wheel picker library, not served here).
// A vertical wheel showing its adapter's items, the current one in the middle between two lines
// and two neighbours above and below. Dragging turns it (a quick fling turns it further), a tap
// on a neighbour turns it to that item; when the gesture ends the wheel rests on an item and
// tells the OnItemSelectedListener that index. setCurrentItem turns it without telling.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /** Items shown at once: the current one and two on each side. */
    private static final int VISIBLE_ITEMS = 5;
    private static final float TEXT_SIZE_SP = 18f;
    /** A fling coasts as far as its speed carries it in this many seconds. */
    private static final float FLING_SECONDS = 0.25f;

    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private boolean mCyclic = true;
    private int mCurrentItem;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final float mItemHeight;
    private final int mTouchSlop;

    /** How far the wheel is turned past the current item, in pixels (down the list is positive). */
    private float mScrollOffset;
    private float mDownY;
    private boolean mDragged;
    private VelocityTracker mVelocityTracker;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(Color.rgb(0xa8, 0xa8, 0xa8));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(textSize);
        mCenterTextPaint.setColor(Color.rgb(0x2a, 0x2a, 0x2a));
        mCenterTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.rgb(0xd5, 0xd5, 0xd5));
        mItemHeight = textSize * 2.2f;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Shows these items; the current index stays, moved into range if the list is shorter. */
    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        mCurrentItem = clampIndex(mCurrentItem);
        invalidate();
    }

    /** Turns the wheel to index (kept within the items); the listener is not told. */
    public void setCurrentItem(int index) {
        mCurrentItem = clampIndex(index);
        invalidate();
    }

    /** Whether turning past the last item comes round to the first (and back). */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private int itemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int clampIndex(int index) {
        int count = itemsCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    /** The item index steps away from the current one, or -1 where the wheel has no item. */
    private int indexAt(int steps) {
        int count = itemsCount();
        if (count == 0) {
            return -1;
        }
        int index = mCurrentItem + steps;
        if (mCyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        int width = resolveSize((int) (mItemHeight * 3), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        if (mAdapter == null) {
            return;
        }
        // The whole-item part of the turn moves which items show; the rest shifts them.
        int baseSteps = (int) (mScrollOffset / mItemHeight);
        float shift = mScrollOffset - baseSteps * mItemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = indexAt(baseSteps + row);
            if (index < 0) {
                continue;
            }
            float rowCenter = centerY + row * mItemHeight - shift;
            boolean inCenter = Math.abs(rowCenter - centerY) < mItemHeight / 2;
            Paint paint = inCenter ? mCenterTextPaint : mTextPaint;
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragged = false;
                mScrollOffset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = mDownY - event.getY();
                if (Math.abs(moved) > mTouchSlop) {
                    mDragged = true;
                }
                if (mDragged) {
                    mScrollOffset = limitOffset(moved);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                float travel;
                if (mDragged) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    travel = mScrollOffset - mVelocityTracker.getYVelocity() * FLING_SECONDS;
                } else {
                    // A tap: turn to the item under the finger.
                    travel = event.getY() - getHeight() / 2f;
                }
                releaseTracker();
                settle(travel);
                return true;
            case MotionEvent.ACTION_CANCEL:
                releaseTracker();
                mScrollOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Without cycling the wheel cannot be turned past its first or last item. */
    private float limitOffset(float offset) {
        if (mCyclic) {
            return offset;
        }
        float min = -mCurrentItem * mItemHeight;
        float max = (itemsCount() - 1 - mCurrentItem) * mItemHeight;
        return Math.max(min, Math.min(max, offset));
    }

    /** Rests the wheel on the item nearest to travel and tells the listener its index. */
    private void settle(float travel) {
        int steps = Math.round(limitOffset(travel) / mItemHeight);
        int index = indexAt(steps);
        mCurrentItem = index < 0 ? mCurrentItem : index;
        mScrollOffset = 0;
        invalidate();
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(mCurrentItem);
        }
    }

    private void releaseTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
