/*
 * Applies a fixed configuration to an existing WebView and returns the same instance. Content
 * debugging is on only for non-production builds on KitKat and later, scrollbars are hidden, long
 * presses are consumed, and JavaScript and DOM storage are enabled. Zoom is off and HTTP caching
 * is disabled. setSupportZoom can later re-enable zoom on a configured view.
 */
package com.dradenex.nft.core.web;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dradenex.nft.core.utils.BuildTypeUtil;

/**
 * 默认 webview 初始化方式
 */
public class WebViewInitializer {
    /**
     * 创建 webview
     *
     * @return webview
     */
    public WebView createWebView(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (BuildTypeUtil.isNotProduction()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setDrawingCacheEnabled(true);
        // Returning true consumes the long press, so the default selection or context menu does
        // not appear.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure subresources load inside HTTPS pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        //开启 数据库存储支持
        webSettings.setDatabaseEnabled(true);
        //关闭 webview 中缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        return webView;
    }

    /**
     * Built-in zoom controls are always switched on whatever support is; only setSupportZoom
     * follows the argument, and display-control visibility is left unchanged.
     */
    public static void setSupportZoom(WebView webView, boolean support) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(support);
    }
}
