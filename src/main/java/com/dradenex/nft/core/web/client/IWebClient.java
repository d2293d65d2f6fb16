/*
 * Declares callbacks for the start and the end of a page load.
 */
package com.dradenex.nft.core.web.client;

public interface IWebClient {
    void onPageLoadStart();
    void onPageLoadEnd();
}
