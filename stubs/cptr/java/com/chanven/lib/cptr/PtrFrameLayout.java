// Stand-in for com.chanven.lib.cptr.PtrFrameLayout (pull-to-refresh library, not served here).
// A FrameLayout around one content view (a list, or a layout holding one):
// - pull to refresh: a downward drag that starts while the handler's checkCanDoRefresh allows it
//   moves the content down; released past the threshold it stays open and the handler's
//   onRefreshBegin runs, until refreshComplete closes it. autoRefresh opens it at once.
// - load more: when enabled, and while more data is expected, scrolling the list inside to its
//   last item calls the OnLoadMoreListener once; loadMoreComplete ends that load.
package com.chanven.lib.cptr;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {

    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PULLING = 1;
    protected static final int STATE_REFRESHING = 2;

    /** The content moves half as far as the finger. */
    private static final float RESISTANCE = 2f;
    /** Pull distance that starts a refresh when there is no header to measure it by. */
    private static final int DEFAULT_THRESHOLD_DP = 60;
    private static final int FOOTER_HEIGHT_DP = 40;

    /** Shown above the content while it is pulled or refreshing; set by subclasses, may be null. */
    protected View mHeaderView;
    private TextView mFooterView;

    private PtrHandler mPtrHandler;
    private int mState = STATE_IDLE;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mPullStartY;
    private float mOffset;

    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mHasMore = true;
    private boolean mLoadingMore;
    private View mWatchedList;
    private int mLastListEnd = -1;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /** Opens the header and begins a refresh at once, as a completed pull would. */
    public void autoRefresh() {
        if (mState != STATE_REFRESHING) {
            beginRefresh();
        }
    }

    /**
     * Closes the header after a refresh. The list now holds a fresh first page, so more pages may
     * follow: the load-more state starts over.
     */
    public void refreshComplete() {
        mState = STATE_IDLE;
        applyOffset(0);
        onHeaderStateChanged(STATE_IDLE, false);
        mHasMore = true;
        endLoading();
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        if (enable) {
            watchList();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        watchList();
    }

    /** Ends the running load; hasMore says whether a further page may be asked for. */
    public void loadMoreComplete(boolean hasMore) {
        mHasMore = hasMore;
        endLoading();
    }

    /** The last page has been loaded: scrolling to the end asks for no more. */
    public void setNoMoreData() {
        mHasMore = false;
        endLoading();
    }

    /** The list has no data at all: there is nothing further to load either. */
    public void setNoData() {
        mHasMore = false;
        endLoading();
    }

    /** The view this frame moves: its first child that is not the header or footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    /** Called when the header should show another state; overThreshold while a release would refresh. */
    protected void onHeaderStateChanged(int state, boolean overThreshold) {
    }

    /**
     * The library's frame lays its content out by margins alone, so a screen may give the content
     * any MarginLayoutParams (e.g. LinearLayout.LayoutParams): they become this frame's own here.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!checkLayoutParams(child.getLayoutParams())) {
                child.setLayoutParams(generateLayoutParams(child.getLayoutParams()));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Keeps the header just above the content, hidden while nothing is pulled.
        applyOffset(mOffset);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mState == STATE_REFRESHING) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_IDLE) {
                    float dy = e.getY() - mDownY;
                    float dx = e.getX() - mDownX;
                    if (dy > mTouchSlop && dy > Math.abs(dx)
                            && mPtrHandler.checkCanDoRefresh(this, getContentView(), mHeaderView)) {
                        mState = STATE_PULLING;
                        mPullStartY = mDownY + mTouchSlop;
                        // The children stop handling this gesture: it is a pull now.
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mState == STATE_PULLING) {
                    applyOffset(Math.max(0f, (e.getY() - mPullStartY) / RESISTANCE));
                    onHeaderStateChanged(STATE_PULLING, mOffset >= threshold());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == STATE_PULLING) {
                    if (e.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= threshold()) {
                        beginRefresh();
                    } else {
                        mState = STATE_IDLE;
                        applyOffset(0);
                        onHeaderStateChanged(STATE_IDLE, false);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void beginRefresh() {
        mState = STATE_REFRESHING;
        applyOffset(mHeaderView != null ? mHeaderView.getHeight() : 0);
        onHeaderStateChanged(STATE_REFRESHING, false);
        mPtrHandler.onRefreshBegin(this);
    }

    private float threshold() {
        if (mHeaderView != null && mHeaderView.getHeight() > 0) {
            return mHeaderView.getHeight();
        }
        return DEFAULT_THRESHOLD_DP * getResources().getDisplayMetrics().density;
    }

    private void applyOffset(float offset) {
        mOffset = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(offset - mHeaderView.getHeight());
        }
    }

    // ---- load more ----

    /** Starts watching the scrolling of the list inside the content (once one is found). */
    private void watchList() {
        if (mWatchedList != null) {
            return;
        }
        View list = findList(getContentView());
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && showsLastItem(recyclerView)) {
                        startLoadMore();
                    }
                }
            });
        } else if (list instanceof AbsListView) {
            ((AbsListView) list).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Only a move towards the end counts, not a re-layout in place.
                    int end = firstVisibleItem + visibleItemCount;
                    if (mLastListEnd >= 0 && end > mLastListEnd && totalItemCount > 0 && end >= totalItemCount) {
                        startLoadMore();
                    }
                    mLastListEnd = end;
                }
            });
        } else {
            return;
        }
        mWatchedList = list;
    }

    private static View findList(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean showsLastItem(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int last = RecyclerView.NO_POSITION;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            last = Math.max(last, recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i)));
        }
        return last >= adapter.getItemCount() - 1;
    }

    private void startLoadMore() {
        if (!mLoadMoreEnable || !mHasMore || mLoadingMore || mState == STATE_REFRESHING
                || mOnLoadMoreListener == null) {
            return;
        }
        mLoadingMore = true;
        footer().setVisibility(View.VISIBLE);
        mOnLoadMoreListener.loadMore();
    }

    private void endLoading() {
        mLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(View.GONE);
        }
    }

    /** The "loading" bar over the bottom of the content, added (on top) when first needed. */
    private TextView footer() {
        if (mFooterView == null) {
            mFooterView = new TextView(getContext());
            mFooterView.setText("正在加载...");
            mFooterView.setTextColor(Color.DKGRAY);
            mFooterView.setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
            mFooterView.setGravity(Gravity.CENTER);
            int height = (int) (FOOTER_HEIGHT_DP * getResources().getDisplayMetrics().density);
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        }
        return mFooterView;
    }
}
