/*
 * LinearLayout of equal-width children that draws an underline bar below them and slides it as a
 * pager scrolls. onFinishInflate counts the children. onMeasure adds the bar's height below the
 * measured content and splits the width evenly among the children. scroll() turns a page position
 * plus offset into the bar's left edge and redraws. The children must be declared in the layout,
 * since the count is taken only at inflation.
 */
package com.rallevex.scaffold.manage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.rallevex.scaffold.manage.R;

/**
 * @Description 自定义Indicator
 */

public class CustomIndicator extends LinearLayout {

    /**
     * Paint对象
     */
    private Paint mPaint;
    /**
     * 移动的距离
     */
    private int mLeft;
    /**
     * Item的宽度
     */
    private int mWidth;
    /**
     * 画笔的高度
     */
    private int mHeight = 0;
    /**
     * 线条顶部位置
     */
    private int mTop;
    /**
     * TextView的个数
     */
    private int mChildCount;
    /**
     * 默认颜色
     */
    private int mColor;
    /**
     * 文字边距
     */
    private int padding;
    /**
     * 线的粗细
     */
    private int lintHeight = 2;


    public CustomIndicator(Context context, AttributeSet attrs) {
        // The transparent background set next gives the view a background drawable, which clears
        // the layout's will-not-draw flag so onDraw is called.
        super(context, attrs);
        //取消背景
        setBackgroundColor(Color.TRANSPARENT);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomIndicator, 0, 0);
        // lintHeight is read as a whole number of dp (default 2) and converted to pixels below.
        lintHeight = typedArray.getInt(R.styleable.CustomIndicator_lintHeight, 2);
        typedArray.recycle();
        mHeight = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lintHeight, context.getResources().getDisplayMetrics()));
        padding = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
        mColor = context.getResources().getColor(com.jd.appbase.R.color.txt_color_blue);
        /**
         * 初始化画笔
         */
        mPaint = new Paint();
        mPaint.setColor(mColor);
        /**
         * 抗锯齿
         */
        mPaint.setAntiAlias(true);
    }

    /**
     * 当布局加载完成的时候执行
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        /**
         * 获得子TextView的个数
         */
        mChildCount = getChildCount();

    }

    /**
     * 测量
     * <p>
     * 初始化item的宽度
     */

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The bar's top is the height LinearLayout measured for the children, and the view grows
        // by mHeight so the bar sits just below them.
        mTop = getMeasuredHeight();
        int w = getMeasuredWidth();
        int h = mTop + mHeight;
        // Each slot is the full width divided by the child count, for example 1080 px across 3
        // children gives 360.
        mWidth = w / mChildCount;
        setMeasuredDimension(w, h);
    }

    /**
     * Sets only the bar's inset in pixels, not the view padding, and does not redraw by itself.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void scroll(int position, float positionOffset) {
        /**
         * 更新移动的距离
         */
        mLeft = (int) ((position + positionOffset) * mWidth);
        //通过调用onDraw方法重绘线条
        invalidate();
    }

    /**
     * 绘制线条（矩形）
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The bar spans mLeft + padding + 5 to mLeft + mWidth − 2·padding; with left 0, slot 360
        // and padding 30 that is 35 to 300. It is drawn before the children.
        canvas.drawRect(new Rect(mLeft + padding + 5, mTop, (mLeft + mWidth - padding * 2), mHeight + mTop), mPaint);
        super.onDraw(canvas);
    }
}
