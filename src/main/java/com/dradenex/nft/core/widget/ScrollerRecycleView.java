/*
 * Adds no behaviour to RecyclerView; its two constructors only forward to the superclass, for use
 * from code or from XML.
 */
package com.dradenex.nft.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 下拉刷新控件中的列表
 */
public class ScrollerRecycleView extends RecyclerView {

    public ScrollerRecycleView(Context context) {
        super(context);
    }

    public ScrollerRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
