/*
 * Every touch the RecyclerView offers for interception is fed to a GestureDetector. On a single
 * tap or a long press, the row under the touch point is found and reported with its adapter
 * position. The listener is fixed at construction and may be null; gestures are then recognised
 * but nothing is reported. Events only arrive once this object is added with
 * addOnItemTouchListener.
 */
package com.rallevex.scaffold.manage.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's rows into item clicks with the row's adapter
 * position, so an adapter needs no click listeners of its own.
 */
public class RecyclerViewClickListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;
    private final OnItemClickListener listener;

    public RecyclerViewClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A touch between or below the rows finds no child, and then no callback is made.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerViewClickListener.this.listener != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1), for
                    // example for a row being removed, and that value is passed on as is.
                    RecyclerViewClickListener.this.listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerViewClickListener.this.listener != null) {
                    RecyclerViewClickListener.this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Every event, including ACTION_DOWN, must reach the detector, or it cannot tell a tap
        // from a long press.
        gestureDetector.onTouchEvent(e);
        // The touch is not taken over, so the rows still scroll and press as usual.
        return false;
    }

    /**
     * Left empty, because onInterceptTouchEvent never returns true and so the RecyclerView never
     * routes a gesture here.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
