/*
 * Decides how the WebView handles navigation and reports page load start and end to an optional
 * IWebClient listener. URLs whose scheme does not begin with "http" are handed to Android as a
 * view intent. All other URLs go to Router.handleWebUrl, whose result decides whether the WebView
 * loads them itself. setPageLoadListener must be called before a page starts for the progress
 * callbacks to reach the listener.
 */
package com.dradenex.nft.core.web.client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dradenex.nft.core.app.AppManager;
import com.dradenex.nft.core.utils.LogUtil;
import com.dradenex.nft.core.web.fragment.WebDelegate;
import com.dradenex.nft.core.web.route.Router;

import java.util.List;

public class WebViewClientImpl extends WebViewClient {
    private final WebDelegate DELEGATE;
    private Context context;
    private IWebClient mIPageLoadListener = null;
    public WebViewClientImpl(Context context, WebDelegate delegate) {
        this.context = context;
        DELEGATE = delegate;
    }
    public void setPageLoadListener(IWebClient listener){
        this.mIPageLoadListener = listener;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix test is true for both http and https. A URL such as "tel:123" takes this
        // branch. If at least one activity resolves the intent, that activity is started and the
        // current one is finished through AppManager. Either way true is returned, so the WebView
        // never tries to load the non-http URL itself.
        if(!url.startsWith("http")){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            boolean canOpen = false;
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                canOpen = true;
            }
            if(canOpen){
                context.startActivity(intent);
                AppManager.getAppManager().finishActivity();
            }
            return true;
        }
        // For http(s) URLs, the Router's boolean is returned as is: true keeps the WebView from
        // loading the URL, false lets it load normally.
        return Router.getInstance().handleWebUrl(DELEGATE, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogUtil.d("onPageStarted");
        if(mIPageLoadListener != null)
            mIPageLoadListener.onPageLoadStart();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
        // Cancelling the handler stops the load on any SSL error; there is no path that proceeds.
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtil.d("onPageFinished");
        if(mIPageLoadListener != null)
            mIPageLoadListener.onPageLoadEnd();
    }
}
