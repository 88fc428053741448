/*
 * Draws grouped section headers for a RecyclerView whose adapter is a GoodsSearchRecyclerAdapter,
 * plus a sticky copy of the current group's header pinned at the top. getItemOffsets reserves a
 * header-height gap above each item the adapter marks as a header, and one pixel above every other
 * item. onDraw paints into that gap either a blue band with the group name or a gray one-pixel
 * line, and onDrawOver then paints the pinned header over the items. With any other adapter all
 * three methods do nothing. The sticky part casts the layout manager to LinearLayoutManager.
 */
package com.rallevex.scaffold.manage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.scaffold.manage.adapter.GoodsSearchRecyclerAdapter;

public class StickHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * 头部高度
     */
    private int mItemHeaderHeight;

    /**
     * 画笔
     */
    private
    Paint mItemHeaderPaint, mLinePaint;
    /**
     * 文本画笔
     */
    private
    Paint mTextPaint;
    /**
     * 文字宽高
     */
    private
    Rect mTextRect;
    /**
     * 文本的左边距
     */
    private int mTextPaddingLeft;

    public StickHeaderDecoration(Context context) {
        // Converts the 40dp header height and 6dp text inset to pixels; at density 3.0, dp2px
        // gives 120 px and 18 px (6 × 3 + 0.5 = 18.5, truncated to 18).
        mItemHeaderHeight = dp2px(context, 40);
        mTextPaddingLeft = dp2px(context, 6);
        mTextRect = new Rect();
        //头背景
        mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mItemHeaderPaint.setColor(Color.BLUE);

        //头文字
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Paint text size is in pixels, so the header text stays 46 px whatever the screen
        // density.
        mTextPaint.setTextSize(46);
        mTextPaint.setColor(Color.WHITE);

        //分隔线paint
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.GRAY);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // (这里我们自己定义一个Sticky View显示在上方，当然也可以使用其它的View)
        if (parent.getAdapter() instanceof GoodsSearchRecyclerAdapter) {
            GoodsSearchRecyclerAdapter adapter = (GoodsSearchRecyclerAdapter) parent.getAdapter();
            // 拿到第一个可以见的item的position
            int firstVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            // 拿到第一个可以见的itemView
            RecyclerView.ViewHolder firstHolder = parent.findViewHolderForAdapterPosition(firstVisibleItemPosition);
            // There is no view holder for the first position when, for example, the list is empty
            // and the position is -1, so nothing is pinned.
            if (firstHolder == null) {
                // 列表为空时没有可见的item
                return;
            }
            View firstView = firstHolder.itemView;
            // 下一个item是否是头部
            boolean flag = adapter.isItemHeader(firstVisibleItemPosition + 1);
            int paddingTop = parent.getPaddingTop();
            int paddingLeft = parent.getPaddingLeft();
            int paddingRight = parent.getWidth() - parent.getPaddingRight();
            // When the next item starts a new group, the pinned header is clipped at the first
            // item's bottom, so the next header seems to push it up. With a 120 px header and the
            // first item's bottom at 50, measuredHeight is 50, the band ends at paddingTop + 50,
            // and the text baseline moves up by 120 - 50 = 70 px.
            if (flag) {
                // 第一个可以见的item和Header接触，该推动Sticky View了，显示为被推上去了一样。
                // 实时改变mItemHeaderHeight的值。
                // 这样看起来就是Sticky动态的推动上去滚动上去
                int measuredHeight = Math.min(mItemHeaderHeight, firstView.getBottom());
                //背景
                c.drawRect(paddingLeft, paddingTop + firstView.getTop() - mItemHeaderHeight, paddingRight, paddingTop + measuredHeight, mItemHeaderPaint);
                //文字
                mTextPaint.getTextBounds(adapter.getGroupName(firstVisibleItemPosition), 0, adapter.getGroupName(firstVisibleItemPosition).length(), mTextRect);
                c.drawText(adapter.getGroupName(firstVisibleItemPosition), paddingLeft + mTextPaddingLeft,
                        paddingTop + mItemHeaderHeight / 2 + mTextRect.height() / 2 - (mItemHeaderHeight - measuredHeight), mTextPaint);
            } else {
                // 第一个可以见的Item紧贴着itemHeader。
                c.drawRect(paddingLeft, paddingTop, paddingRight, paddingTop + mItemHeaderHeight, mItemHeaderPaint);
                mTextPaint.getTextBounds(adapter.getGroupName(firstVisibleItemPosition), 0, adapter.getGroupName(firstVisibleItemPosition).length(), mTextRect);
                // Otherwise the full band is drawn at the top padding, with the baseline half the
                // text height below the band's middle, which roughly centres the text.
                c.drawText(adapter.getGroupName(firstVisibleItemPosition), paddingLeft + mTextPaddingLeft, paddingTop + mItemHeaderHeight / 2 + mTextRect.height() / 2, mTextPaint);
            }
            c.save();

        }
    }


    // 在每个item的上方（或下方不过我这里是上方实现的）画一个条形矩形，来显示sticker
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof GoodsSearchRecyclerAdapter) {
            // 1.先判断GoodsSearchRecyclerAdapter是否为当前的Adapter
            GoodsSearchRecyclerAdapter adapter = (GoodsSearchRecyclerAdapter) parent.getAdapter();
            // 1.获取getChildCount
            int childCount = parent.getChildCount();
            // Only attached children are walked, so headers are drawn just for rows that are
            // currently laid out.
            for (int i = 0; i < childCount; i++) {
                //2.获取item的View
                View childView = parent.getChildAt(i);
                // 3.获取child在窗口中的position。
                int childAdapterPosition = parent.getChildLayoutPosition(childView);
                // 如果是头部，在其上方画头部矩形和文字，否则画分割线
                boolean flag = adapter.isItemHeader(childAdapterPosition);
                int paddingLeft = parent.getPaddingLeft();
                int paddingRight = parent.getWidth() - parent.getPaddingRight();
                if (flag) {
                    // Fills the gap getItemOffsets reserved above the header row, from its top
                    // minus the header height down to its top.
                    c.drawRect(paddingLeft, childView.getTop() - mItemHeaderHeight, paddingRight, childView.getTop(), mItemHeaderPaint);
                    mTextPaint.getTextBounds(adapter.getGroupName(childAdapterPosition), 0, adapter.getGroupName(childAdapterPosition).length(), mTextRect);
                    c.drawText(adapter.getGroupName(childAdapterPosition), paddingLeft + mTextPaddingLeft, childView.getTop() - mItemHeaderHeight + mItemHeaderHeight / 2 + mTextRect.height() / 2, mTextPaint);
                } else {
                    // The one-pixel line fills the 1 px gap left above each non-header row.
                    c.drawRect(paddingLeft, childView.getTop() - 1, paddingRight, childView.getTop(), mLinePaint);
                }
            }
        }
    }



    // 头部item的offset设为mItemHeaderHeight，不然的话就设为1。
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 具体来说，这个方法的作用就是当前view需要腾出指定的空白空间
        if (parent.getAdapter() instanceof GoodsSearchRecyclerAdapter) {
            GoodsSearchRecyclerAdapter adapter = (GoodsSearchRecyclerAdapter) parent.getAdapter();
            // Uses the layout position, as onDraw does, so the reserved gaps and the painted bands
            // line up.
            if (adapter.isItemHeader(parent.getChildLayoutPosition(view))) {
                outRect.top = mItemHeaderHeight;
            } else {
                // 这个是隔开每个item之间的距离
                outRect.top = 1;
            }
        }
    }

    /**
     * dp转换为px(dp转换为px的方法)
     */
    private int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 6 dp at density
        // 2.75 is 16.5, plus 0.5 gives 17.
        return (int) (dp * scale + 0.5f);
    }
}
