/*
 * Puts one full-size state view over a caller-given ViewGroup: a loading layout, an error layout
 * whose button calls Retry, or the same error layout filled with caller text, image and click
 * listener. Every display method inflates a new layout and passes it to show, which removes the
 * current overlay before adding the new one.
 */
package com.dradenex.nft.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradenex.nft.core.databinding.LoadingViewBinding;
import com.dradenex.nft.core.databinding.LoadingViewErrorBinding;

/**
 * 加载中 / 加载失败 / 无数据 的状态页。状态页铺满 parent 加在最上层，
 * 同一时间只显示一个，dismissLayoutView 移除。
 */
public class LoadingView {

    private final Context context;
    private final ViewGroup parent;
    private View layoutView;

    public LoadingView(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
    }

    /**
     * 加载中
     */
    public void displayLoadView() {
        // parent is passed only so the inflater can build layout params; show does the attaching
        // and forces MATCH_PARENT in both directions.
        LoadingViewBinding binding = LoadingViewBinding.inflate(LayoutInflater.from(context), parent, false);
        show(binding.getRoot());
    }

    /**
     * 加载失败，图片和文字用布局中的默认值，点击按钮重试
     */
    public void displayErrorView(final Retry retry) {
        LoadingViewErrorBinding binding = LoadingViewErrorBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry.retry();
            }
        });
        show(binding.getRoot());
    }

    /**
     * 无数据缺省页。title、msg、btnText 为空时不显示对应控件
     */
    public void displayNoDataView(String title, String msg, String btnText, int imgRes, View.OnClickListener listener) {
        LoadingViewErrorBinding binding = LoadingViewErrorBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.loadingErrorImg.setImageResource(imgRes);
        setText(binding.loadingErrorTitle, title);
        setText(binding.loadingErrorMsg, msg);
        setText(binding.tvClick, btnText);
        // The listener is set even when btnText is empty, but the button is then GONE and cannot
        // be clicked.
        binding.tvClick.setOnClickListener(listener);
        show(binding.getRoot());
    }

    /**
     * 移除状态页
     */
    public void dismissLayoutView() {
        if (layoutView != null) {
            parent.removeView(layoutView);
            layoutView = null;
        }
    }

    private void show(View view) {
        // Removing the old overlay first keeps calls from stacking; e.g. displayLoadView then
        // displayErrorView leaves only the error layout in parent.
        dismissLayoutView();
        layoutView = view;
        parent.addView(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void setText(TextView textView, String text) {
        textView.setText(text);
        // Null or empty text hides the view with GONE so it takes no space; e.g. title "" hides
        // loadingErrorTitle while a non-empty msg stays visible.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public interface Retry {
        void retry();
    }
}
