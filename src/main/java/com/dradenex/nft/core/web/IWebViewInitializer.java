package com.dradenex.nft.core.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

/**
 * webview 初始化接口
 **/
public interface IWebViewInitializer {
    /**
     * init webview
     *
     * @param webView webview
     */
    WebView initWebView(WebView webView);

    /**
     * WebViewClient
     */
    WebViewClient initWebViewClient();

    /**
     * WebChromeClient
     */
    WebChromeClient initWebChromeClient();

    /**
     * set webView cookie
     *
     * @param cookies cookie
     */
    void setCookie(HashMap<String, Object> cookies);

    /**
     * setUserAgent
     *
     * @param webView   webview
     * @param userAgent userAgent
     */
    WebView setUserAgent(WebView webView, String userAgent);
}
