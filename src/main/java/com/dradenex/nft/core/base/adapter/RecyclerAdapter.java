/*
 * Base for RecyclerView adapters that holds one item click listener, which subclasses call from
 * their own click handling.
 */
package com.dradenex.nft.core.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter 基类，持有条目点击监听
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setOnItemClickListener is called, so users check it before calling it.
     */
    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * @param position 数据位置（不含头部）
         * @param item     该位置的数据
         */
        void onItemClick(View view, int position, Object item);
    }
}
