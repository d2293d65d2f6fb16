/*
 * Callback that receives the page title and load progress from WebChromeClientImpl.
 */
package com.dradenex.nft.core.web.chromeclient;

public interface IWebChromeClient {
    void onReceiveTitle(String title);
    void onLoadPageProgress(int progress);
}
