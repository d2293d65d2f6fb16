/*
 * RecyclerView adapter with one item layout. It keeps its own copy of the data and can put a
 * single header view in front. Every adapter position is shifted by the header count (0 or 1)
 * before it reaches the data, so subclasses and the click listener see data positions only.
 * Subclasses build holders in setViewHolder and fill them in bindView and bindEvent. The adapter
 * itself sets the row click that calls the listener inherited from RecyclerAdapter.
 */
package com.dradenex.nft.core.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表 adapter，可加一个头部。头部占第一行（网格中占满整行），
 * 传给 bindView、bindEvent 和点击监听的都是数据位置（不含头部）。
 */
public abstract class MsBaseRecycleAdapter extends RecyclerAdapter {

    /**
     * The header type is negative so it cannot clash with item type 0, which is the type passed to
     * setViewHolder.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_ITEM = 0;

    protected Context context;
    private final int layoutId;
    /**
     * setData and addData copy the elements in, so later changes to the caller's list do not reach
     * the adapter.
     */
    private final List<Object> data = new ArrayList<>();
    private View headerView;

    public MsBaseRecycleAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract BaseHolder setViewHolder(View itemView, int viewType);

    public abstract void bindView(RecyclerView.ViewHolder holder, int position, Object obj);

    public abstract void bindEvent(RecyclerView.ViewHolder holder, int position, Object obj);

    /**
     * 替换数据
     */
    public void setData(List<?> list) {
        // Neither setData nor addData notifies the RecyclerView, so callers must call a notify
        // method afterwards. Passing null to setData leaves the data empty.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    /**
     * 追加数据
     */
    public void addData(List<?> list) {
        // Passing null adds nothing.
        if (list != null) {
            data.addAll(list);
        }
    }

    /**
     * A header shifts every position by one, so set it before the adapter is attached or follow it
     * with a notify.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: 10 items plus a header give 11 rows.
        return data.size() + getHeaderCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while a header is set.
        return position < getHeaderCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header view is used as given rather than inflated from layoutId.
            return new BaseHolder(headerView);
        }
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return setViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Example: with a header, adapter position 3 maps to data position 2; without one it stays
        // 3.
        final int dataPosition = position - getHeaderCount();
        final Object item = data.get(dataPosition);
        bindView(holder, dataPosition, item);
        bindEvent(holder, dataPosition, item);
        // The position and item are fixed when the row is bound, so a click reports the values
        // from that row's latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, dataPosition, item);
                }
            }
        });
    }

    /**
     * 网格布局时头部占满一行
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // This replaces any span lookup set earlier. Header rows take every span and item rows
            // take one.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }
    }
}
