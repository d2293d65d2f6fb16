/*
 * Decides what happens to a URL requested from a web page: a tel: URL opens the phone dialer, and
 * any other URL is loaded into the delegate's web view. One instance is shared through a lazily
 * loaded holder class. Both load paths end in loadWebPage, which needs a non-null web view.
 */
package com.dradenex.nft.core.web.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.dradenex.nft.core.utils.LogUtil;
import com.dradenex.nft.core.web.fragment.WebDelegate;

public class Router {

    private Router() {

    }

    /**
     * The JVM creates INSTANCE when Holder is first used, inside getInstance, and class
     * initialization runs once even across threads.
     */
    private static class Holder {
        private static final Router INSTANCE = new Router();
    }

    public static Router getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * 处理WEB路由的问题
     *
     * @param delegate
     * @param url
     * @return
     */
    public final boolean handleWebUrl(WebDelegate delegate, String url) {
        //如果是 tel: 则拨打电话
        if (url.startsWith("tel:")) {
            // Only a URL with the tel: scheme goes to the dialer.
            callPhone(delegate.getContext(), url);
            return true;
        }

        // The prefix match is case-sensitive, so TEL:123 skips the dialer and is loaded here
        // instead.
        loadPage(delegate.getWebView(), url);

        return true;
    }


    private void loadWebPage(WebView webView, String url) {
        if (webView != null) {
            LogUtil.d("webview load url:" + url);
            webView.loadUrl(url);
        } else {
            // A null view throws instead of the URL being silently dropped.
            throw new NullPointerException("WebView is null!");
        }
    }

    private void loadLocalPage(WebView webView, String url) {
        loadWebPage(webView, url);
    }


    private void loadPage(WebView webView, String url) {
        // Both branches reach loadWebPage: network and asset URLs directly, all others through
        // loadLocalPage.
        if (URLUtil.isNetworkUrl(url) || URLUtil.isAssetUrl(url)) {
            loadWebPage(webView, url);
        } else {
            loadLocalPage(webView, url);
        }
    }

    /**
     * 加载页面
     *
     * @param delegate
     * @param url
     */
    public final void loadPage(WebDelegate delegate, String url) {
        loadPage(delegate.getWebView(), url);
    }


    /**
     * 打开拨号界面
     *
     * @param context
     * @param url
     */
    private void callPhone(Context context, String url) {
        // ACTION_DIAL only fills the number into the dialer; the user still has to place the call.
        final Intent intent = new Intent(Intent.ACTION_DIAL);

        intent.setData(Uri.parse(url));
        ContextCompat.startActivity(context, intent, null);

    }

}
