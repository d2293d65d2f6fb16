/*
 * Callback contract for configuring a WebView once it exists.
 */
package com.dradenex.nft.core.web;

import android.webkit.WebView;

public interface IWebviewInit {
    /**
     * 初始化 WebView
     */
    void onInit(WebView webView);
}
