/*
 * Base for events sent from the H5 page. It holds the page's delegate, context and url, which are
 * set before the event runs. Its callJS methods post to a main-thread Handler, so the delegate is
 * called on the UI thread whatever thread the event runs on. free drops the page references.
 */
package com.dradenex.nft.core.web.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dradenex.nft.core.web.fragment.WebDelegate;

/**
 * H5 发来的事件。执行前由 PCWebInterface 设置 delegate、context 和 url；
 * 回调 js 总在主线程执行。
 */
public abstract class Event implements IEvent {

    /**
     * Static, so all events share one main-looper handler.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    protected WebDelegate mDelegate;
    protected Context mContext;
    protected String mUrl;

    public void setDelegate(WebDelegate delegate) {
        this.mDelegate = delegate;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    public void callJS(final String functionName, final String param) {
        // mDelegate is read when the posted task runs, not when callJS is called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mDelegate.callJS(functionName, param);
            }
        });
    }

    @Override
    public void callJSNoParams(final String functionName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mDelegate.callJSNoParams(functionName);
            }
        });
    }

    /**
     * 释放持有的页面引用
     */
    @Override
    public void free() {
        // mUrl is kept; only the delegate and the context are dropped.
        mDelegate = null;
        mContext = null;
    }
}
