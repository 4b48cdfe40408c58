/*
 * Wraps one view in a FrameLayout and turns a downward drag into a single refresh callback. On
 * each ACTION_DOWN, onInterceptTouchEvent records the start y and decides whether a pull may
 * begin: only when no refresh is running and the wrapped view cannot scroll further up. A move
 * more than the touch slop below that start is intercepted, so the rest of the gesture reaches
 * onTouchEvent, which on release fires the listener. mRefreshing stays set until
 * onRefreshComplete, so the owner must call it before another pull can start.
 */
package com.dorrevik.widget.pulltorefresh;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout around one refreshable view: a drag down that begins while that view is at its top
 * calls the refresh listener once when it is released.
 */
public class PullToRefreshBase<T extends View> extends FrameLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    /**
     * Distance in pixels that a drag must exceed below the down point, both to be intercepted and
     * to fire on release.
     */
    private final int mTouchSlop;
    private OnRefreshListener<T> mOnRefreshListener;
    private float mDownY;
    /**
     * Recomputed on every down and cleared on release.
     */
    private boolean mPullable;
    /**
     * Set when a refresh fires and cleared only by onRefreshComplete; while it is set, no new
     * gesture becomes pullable.
     */
    private boolean mRefreshing;

    public PullToRefreshBase(Context context, T refreshableView) {
        super(context);
        mRefreshableView = refreshableView;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addView(refreshableView);
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    /** Ends the refresh, so that the next pull can start another. */
    public void onRefreshComplete() {
        mRefreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            // canScrollVertically(-1) is true while the view can still scroll up, so a pull only
            // starts at the very top of the list.
            mPullable = !mRefreshing && !mRefreshableView.canScrollVertically(-1);
        }
        // Returning true takes the remaining events from the child; with a slop of 8 and a down at
        // y=50, a move to 55 is left to the child, while a move to 60 is intercepted.
        return mPullable && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && event.getY() - mDownY > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPullable && event.getActionMasked() == MotionEvent.ACTION_UP) {
            mPullable = false;
            // The distance is checked again on release, so a pull dragged back up to within the
            // slop ends without a refresh.
            if (event.getY() - mDownY > mTouchSlop && mOnRefreshListener != null) {
                // Set before the call, so a listener that calls onRefreshComplete synchronously
                // leaves the flag cleared.
                mRefreshing = true;
                mOnRefreshListener.onRefresh(this);
            }
        }
        // False after a release, true for moves during a pull, so the pull's events keep coming
        // here.
        return mPullable;
    }
}
