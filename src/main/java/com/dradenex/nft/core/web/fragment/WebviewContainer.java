/*
 * Vertical layout that stacks a title bar, a thin progress bar and a web view, in the order the
 * add methods are called. init builds the bar through WebTitleBarManager and inflates the progress
 * bar, but adds neither. addTopBar, addProgressBar and addWebView attach a child only when it has
 * no parent yet, so repeated calls add nothing twice. The title bar methods pass straight through
 * to the manager, and destroy detaches and releases the web view.
 */
package com.dradenex.nft.core.web.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dradenex.nft.core.R;
import com.dradenex.nft.core.utils.DisplayUtil;
import com.dradenex.nft.core.utils.LogUtil;

/**
 * 希望是将该container 对应为titlebar + ProgressBar + webview 的形式
 */

public class WebviewContainer extends LinearLayout {

    Context mContext;
    LayoutInflater layoutInflater;
    /**
     * Created in init during construction, so the null checks in the pass-through methods always
     * find it set.
     */
    WebTitleBarManager mWebTitleBarManager;

    private ProgressBar mProgressBar;

    WebView mWebView = null;

    View mTopBar = null;

    public WebviewContainer(Context context) {
        this(context, null);
    }

    public WebviewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);

        mWebTitleBarManager = new WebTitleBarManager(mContext);

        mTopBar = mWebTitleBarManager.getBarView();

        // Fixed 40dp height, converted to pixels for this device; the bar has no layout parameters
        // of its own because it was inflated without a parent.
        LinearLayout.LayoutParams linearLayoutTopBarParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 40));

        mTopBar.setLayoutParams(linearLayoutTopBarParams);


        mProgressBar = (ProgressBar) layoutInflater.inflate(R.layout.webview_progressbar, null);

        // The progress bar spans the full width and is 2dp tall.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 2));
        mProgressBar.setLayoutParams(params);

        // Vertical orientation is what stacks the children top to bottom in the order they are
        // added.
        this.setOrientation(LinearLayout.VERTICAL);

    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {


        // Logs whether the size or position changed on each layout pass, then lays out as usual.
        LogUtil.d("changed:" + changed);

        super.onLayout(changed, l, t, r, b);
    }

    public void addTopBar() {
        // ViewGroup.addView throws when the child already has a parent, so this check makes a
        // second call harmless.
        if (mTopBar.getParent() == null) {
            this.addView(mTopBar);
        }
    }

    public void addProgressBar() {

        if (mProgressBar.getParent() == null) {
            this.addView(mProgressBar);
        }
    }

    public void setProgress(int progress) {
        // Sets the value only; showProgressBar and hideProgressBar control whether it is seen.
        mProgressBar.setProgress(progress);
    }

    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        // GONE rather than INVISIBLE, so the views below move up into the freed 2dp.
        mProgressBar.setVisibility(View.GONE);
    }


    /**
     * The reference is kept even when the view already has a parent and is not added, so destroy
     * still destroys it.
     */
    public void addWebView(WebView webView) {

        mWebView = webView;

        if (mWebView.getParent() == null) {
            this.addView(mWebView);
        }
    }

    public void hideTopBar() {
        // Hides the bar without detaching it; showTopBar brings it back in the same position.
        mTopBar.setVisibility(View.GONE);
    }

    public void showTopBar() {
        mTopBar.setVisibility(View.VISIBLE);
    }


    public void setRightBtn(int rightBtn) {
        if (mWebTitleBarManager != null)
            mWebTitleBarManager.setRightBtn(rightBtn);
    }


    public void setTitleText(String title) {
        if (mWebTitleBarManager != null)
            mWebTitleBarManager.setTitleText(title);
    }

    public void setRightClickListener(View.OnClickListener listener) {

        if (mWebTitleBarManager != null)
            mWebTitleBarManager.setRightClickListener(listener);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        if (mWebTitleBarManager != null)
            mWebTitleBarManager.setLeftClickListener(listener);
    }

    public void setBackImg(int back) {
        if (mWebTitleBarManager != null)
            mWebTitleBarManager.setBackImg(back);
    }


    public void hideRightButton() {
        if (mWebTitleBarManager != null)
            mWebTitleBarManager.hideRightButton();
    }

    public void hideLeftButton() {
        if (mWebTitleBarManager != null)
            mWebTitleBarManager.hideLeftButton();
    }

    public void hideLRButton() {
        if (mWebTitleBarManager != null)
            mWebTitleBarManager.hideLRButton();
    }

    public void backPerformClick() {
        if (mWebTitleBarManager != null)
            mWebTitleBarManager.backPerformClick();
    }

    public void hideRightTwo() {
        if (mWebTitleBarManager != null) {
            mWebTitleBarManager.hideRightTwo();
        }
    }

    public void setRightTwo(int resId, View.OnClickListener listener) {
        if (mWebTitleBarManager != null) {
            mWebTitleBarManager.setRightTwo(resId, listener);
        }
    }

    /**
     * The web view leaves this container and is destroyed. Clearing the reference makes a second
     * call do nothing.
     */
    public void destroy() {
        if (mWebView != null) {
            // Removed from the hierarchy before being destroyed, so the container never holds a
            // destroyed child.
            removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }
}
