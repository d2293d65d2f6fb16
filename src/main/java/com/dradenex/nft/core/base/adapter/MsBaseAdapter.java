/*
 * Base adapter for ListView and GridView that serves a raw model list with one row layout. The
 * count and items come straight from modelList, and the position doubles as the id. Subclasses
 * supply the three per-row steps that getView runs on every call.
 */
package com.dradenex.nft.core.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter 基类。getView 依次调用 bindView（取得或创建条目 View）、
 * bindData、bindEvent。
 */
public abstract class MsBaseAdapter extends BaseAdapter {

    protected Context context;
    /**
     * A raw List, so any model type fits; getItem returns Object and subclasses cast it.
     */
    protected List modelList;
    /**
     * Row layout resource, for subclasses to inflate with mLayoutInflater inside bindView.
     */
    protected int resId;
    protected LayoutInflater mLayoutInflater;

    public MsBaseAdapter(Context context, List modelList, int resId) {
        this.context = context;
        this.modelList = modelList;
        this.resId = resId;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // bindView must return a non-null view, reusing convertView when one is given. bindData
        // and bindEvent then work on the returned view, not on convertView.
        View view = bindView(position, convertView, parent);
        bindData(position, view, parent);
        bindEvent(position, view, parent);
        return view;
    }

    public abstract View bindView(int position, View convertView, ViewGroup parent);

    public abstract void bindData(int position, View convertView, ViewGroup parent);

    public abstract void bindEvent(int position, View convertView, ViewGroup parent);
}
