/*
 * Shows a paged, pull-to-refresh list. initView sets up the recycler view and requests page 1
 * through getDataServer. Results come back through onSuccess, which updates the last-page state
 * and passes them to handlerResult. handlerResult is expected to hand the items to setData, which
 * ends the pull and fills or extends the adapter. onFail goes to loadError. Pull-down and refresh
 * reset page to 1, and pull-up moves it forward.
 */
package com.dradenex.nft.core.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.nft.core.base.adapter.MsBaseRecycleAdapter;
import com.dradenex.nft.core.base.adapter.RecyclerAdapter;
import com.dradenex.nft.core.databinding.FragmentListBinding;
import com.dradenex.nft.core.network.ResultData;
import com.dradenex.nft.core.network.listener.OnFailListener;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.core.widget.LoadingView;
import com.dradenex.nft.core.widget.ScrollerRecycleView;
import com.dradenex.nft.core.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;

public abstract class BaseListFragment<T> extends BaseFragment implements OnSuccessListener, OnFailListener {

    public FragmentListBinding binding;
    public LoadingView loadingView;

    public RecyclerView recyclerView;
    /**
     * page is the page being requested, counted from 1. totalPage is the total from the last
     * response, compared against page. isLastPage blocks pull-up paging.
     */
    public int page = 1;
    public int totalPage = 0;
    public boolean isLastPage = false;
    public MsBaseRecycleAdapter adapter;

    public abstract void itemClick(View v, int position, Object item);

    @Override
    protected View getLayoutView() {
        binding = FragmentListBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // The loading and error views cover binding.layoutList.
        loadingView = new LoadingView(activity, binding.layoutList);
        recyclerView = binding.recycleview.getRefreshableView();
        // addItemDecoration and getLayoutManager can be overridden; both run once, here.
        recyclerView.setLayoutManager(getLayoutManager());
        addItemDecoration();
        binding.recycleview.setMode(PullToRefreshBase.Mode.BOTH);
        binding.recycleview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollerRecycleView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollerRecycleView> refreshView) {
                // Resets paging and turns pull-up back on, in case the last page had switched it
                // off.
                page = 1;
                isLastPage = false;
                binding.recycleview.setMode(PullToRefreshBase.Mode.BOTH);
                getDataServer();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollerRecycleView> refreshView) {
                // page moves forward only when more pages remain; on the last page the pull-up
                // does not move page or fetch.
                if (!isLastPage) {
                    page++;
                    getDataServer();
                }
            }
        });
        loadingView.displayLoadView();
        // The first page is fetched while the loading view is shown; setData or loadError replaces
        // it.
        getDataServer();
    }

    public void setBackgroundColor(int backRes) {
        binding.layoutList.setBackgroundResource(backRes);
    }

    /**
     * 外边框
     *
     * @return top left right bottom
     */
    public abstract int[] setItemBorder();

    public void addItemDecoration() {
        recyclerView.addItemDecoration(new ItemBorderDecoration(setItemBorder()));
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // A one-column grid, which lays items out as a plain vertical list.
        return new GridLayoutManager(activity, 1);
    }

    public abstract void getDataServer();

    public void setData(ArrayList<T> data) {
        // page tells which pull to end: 1 ends a pull-down or first load, anything higher ends a
        // pull-up.
        if (page == 1) {
            binding.recycleview.onRefreshComplete();
        } else {
            binding.recycleview.onRefreshCompleteScroller();
        }
        initDataView(data);
    }

    public void initDataView(ArrayList<T> data) {
        loadingView.dismissLayoutView();
        if (page == 1) {
            // The adapter is created on the first page-1 result and reused afterwards. Later
            // page-1 results replace its data, and results for higher pages are appended.
            if (null == adapter) {
                adapter = getAdapter();
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position, Object item) {
                        itemClick(v, position, item);
                    }
                });
            }
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(data);
            adapter.notifyDataSetChanged();
        }
    }

    public abstract MsBaseRecycleAdapter getAdapter();

    public void loadError() {
        // A failed first page shows the error view with a retry. A failed later page rolls page
        // back so the next pull-up asks for it again. For example, if page 3 fails, page drops to
        // 2, and the next pull-up requests 3. Either way the pull ends, as in setData.
        if (page == 1) {
            binding.recycleview.onRefreshComplete();
            loadingView.displayErrorView(new LoadingView.Retry() {
                @Override
                public void retry() {
                    loadingView.displayLoadView();
                    getDataServer();
                }
            });
        } else {
            binding.recycleview.onRefreshCompleteScroller();
            page--;
        }
    }

    public void refresh() {
        // Does the same reset as a pull-down, but also shows the full loading view.
        page = 1;
        isLastPage = false;
        binding.recycleview.setMode(PullToRefreshBase.Mode.BOTH);
        loadingView.displayLoadView();
        getDataServer();
    }

    @Override
    public void onSuccess(Object result) {
        try {
            // A result that is not a ResultData skips the paging update without error, but
            // handlerResult is still called. With a total of 3, the response for page 3 gives 3 <=
            // 3, so isLastPage becomes true and only pull-down stays enabled.
            ResultData resultData = (ResultData) result;
            totalPage = resultData.getTotal();
            if (totalPage <= page) {
                isLastPage = true;
                //去掉滑动底部一直转圈
                binding.recycleview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } catch (Throwable throwable) {
        }
        handlerResult(result);
    }

    public abstract void handlerResult(Object result);

    @Override
    public void onFail(Object result) {
        loadError();
    }

    /**
     * Adds the same fixed margins around every item.
     */
    class ItemBorderDecoration extends RecyclerView.ItemDecoration {

        private int top = 0;
        private int left = 0;
        private int right = 0;
        private int bottom = 0;

        public ItemBorderDecoration(int[] dimens) {
            // Values are read in the order top, left, right, bottom. A short or null array is
            // caught, and the sides not yet read stay 0; for example, {8, 4} gives top 8, left 4,
            // right 0, bottom 0.
            try {
                this.top = dimens[0];
                this.left = dimens[1];
                this.right = dimens[2];
                this.bottom = dimens[3];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.left = left;
            outRect.right = right;
            outRect.top = top;
            outRect.bottom = bottom;
        }
    }

    /**
     * getActivity is null once the fragment is detached; that exception and any other is printed
     * and swallowed.
     */
    protected void hideIMM(View paramView) {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(paramView.getApplicationWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
