/*
 * Wraps a scrolling view made by the subclass in a SwipeRefreshLayout that fills this FrameLayout,
 * and routes both gestures to one OnRefreshListener2. A swipe down reaches onPullDownToRefresh
 * through the SwipeRefreshLayout callback. Subclasses call onPullUp when their view reaches the
 * end, and it forwards to onPullUpToRefresh only in BOTH mode. mPullingUp blocks repeat pull-up
 * callbacks until onRefreshComplete clears it, together with the swipe spinner.
 */
package com.dradenex.nft.core.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新 / 上拉加载容器。下拉由 SwipeRefreshLayout 完成；上拉由子类在列表滑到底时调用
 * onPullUp，每次上拉只回调一次，直到 onRefreshComplete / onRefreshCompleteScroller。
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode {
        /**
         * 只能下拉刷新
         */
        PULL_FROM_START,
        /**
         * 下拉刷新和上拉加载
         */
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final SwipeRefreshLayout mSwipeLayout;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mPullingUp = false;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // createRefreshableView runs inside this constructor, before the subclass's fields and
        // constructor body are set up, so implementations must not depend on subclass state.
        mRefreshableView = createRefreshableView(context);
        mSwipeLayout = new SwipeRefreshLayout(context);
        mSwipeLayout.addView(mRefreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mSwipeLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down made before setOnRefreshListener calls no one, but the spinner stays
                // on until onRefreshComplete.
                if (mListener != null) {
                    mListener.onPullDownToRefresh(PullToRefreshBase.this);
                }
            }
        });
    }

    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /**
     * 结束刷新
     */
    public void onRefreshComplete() {
        mSwipeLayout.setRefreshing(false);
        mPullingUp = false;
    }

    /**
     * 列表滑到底部时由子类调用：模式为 BOTH 且没有在刷新时回调 onPullUpToRefresh
     */
    protected void onPullUp() {
        // This is skipped while the pull-down spinner is active, so a pull-up never starts during
        // a pull-down load.
        if (mMode == Mode.BOTH && !mPullingUp && !mSwipeLayout.isRefreshing() && mListener != null) {
            mPullingUp = true;
            mListener.onPullUpToRefresh(this);
        }
    }
}
