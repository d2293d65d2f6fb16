/*
 * Supplies a ScrollerRecycleView to the pull-to-refresh base and watches its scrolling to trigger
 * the load-more callback. onRefreshCompleteScroller only calls onRefreshComplete, so it also stops
 * the pull-down spinner.
 */
package com.dradenex.nft.core.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.nft.core.widget.ScrollerRecycleView;

/**
 * 可下拉刷新、上拉加载的 RecyclerView，可在布局中使用
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<ScrollerRecycleView> {

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 向上滑动到了底部
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    // This fires on every downward scroll event at the bottom; the base class's
                    // mPullingUp flag turns those repeats into one callback per load.
                    onPullUp();
                }
            }
        });
    }

    @Override
    protected ScrollerRecycleView createRefreshableView(Context context) {
        return new ScrollerRecycleView(context);
    }

    /**
     * 结束上拉加载
     */
    public void onRefreshCompleteScroller() {
        onRefreshComplete();
    }
}
