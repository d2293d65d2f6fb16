/*
 * Base fragment that owns one WebView across its view lifecycle. In onCreate it reads the URL,
 * default title, user agent and cookies from its arguments. It then builds the WebView through the
 * IWebViewInitializer that subclasses return from setInitializer. The WebView outlives
 * onDestroyView, so a fragment coming back from the back stack reuses it, and it is destroyed only
 * in onDestroy. The callJS methods run script in the page, and the abstract top-bar methods let
 * page-driven code change the native chrome.
 */
package com.dradenex.nft.core.web.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dradenex.nft.core.utils.SLHashMap;
import com.dradenex.nft.core.web.IWebViewInitializer;
import com.dradenex.nft.core.web.PCWebInterface;
import com.dradenex.nft.core.web.chromeclient.IWebChromeClient;
import com.dradenex.nft.core.web.client.IWebClient;
import com.dradenex.nft.core.web.route.RouteKeys;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public abstract class WebDelegate extends BaseDelegate implements IWebViewInitializer , IWebChromeClient , IWebClient {

    private WebView mWebView = null;
    private final ReferenceQueue<WebView> WEB_VIEW_QUEUE = new ReferenceQueue<>();
    private String mUrl = null;
    private String mDefaultTitle = "";
    private boolean mIsWebViewAvailable = false;
    String mUserAgent = "";
    HashMap<String, Object> mCookies;

    public abstract IWebViewInitializer setInitializer();
    public abstract void setTopbarTitle(String title);
    public abstract void delTopbarLRButton();
    public abstract void delTopbarRButton();
    public abstract void delTopbarLButton();
    public abstract void hideLeftButton();
    public abstract void setTopbarLeftText(String text);
    public abstract void setTopbarLeftClickListener(View.OnClickListener listener);
    public abstract void setTopbarRightClickListener(View.OnClickListener listener);
    public abstract void setTopbarRightBtn(int res);
    public abstract void hideTopbar();
    public abstract void showTopbar();
    public abstract void setBackImg(int res);
    public abstract void nativeGoback();
    public abstract boolean goBack();
    public abstract void reload();
    public abstract void hideRightTwo();
    public abstract void setRightTwo(int res, View.OnClickListener listener);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate, otherwise args is null. The URL and title are
        // null when their keys are absent, while the user agent falls back to "". Cookies stay
        // null unless an SLHashMap was stored.
        Bundle args = getArguments();
        mUrl = args.getString(RouteKeys.URL.name());
        mDefaultTitle = args.getString(RouteKeys.DEFAULT_TITLE.name());
        mUserAgent = args.getString(RouteKeys.USERAGENT.name(), "");
        SLHashMap map = (SLHashMap) args.getSerializable(RouteKeys.COOKIES.name());
        if(map != null){
            mCookies = map.getMap();
        }
        initWebView();
    }

    private void initWebView() {
        // This runs from onCreate, before any view exists, so initializer methods cannot rely on
        // the fragment's layout.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        } else {
            final IWebViewInitializer initializer = setInitializer();
            if (initializer == null) {
                throw new NullPointerException("Initializer is null!");
            }
            final WeakReference<WebView> webViewWeakReference =
                    new WeakReference<>(new WebView(getContext()), WEB_VIEW_QUEUE);
            mWebView = webViewWeakReference.get();
            mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Order matters. Cookies are synced and the user agent is set before the initializer
            // configures the WebView. initWebView may return a different instance, which then
            // replaces mWebView, and the clients are attached to that final instance.
            initializer.setCookie(mCookies);
            mWebView = initializer.setUserAgent(mWebView, mUserAgent);
            mWebView = initializer.initWebView(mWebView);
            mWebView.setWebViewClient(initializer.initWebViewClient());
            mWebView.setWebChromeClient(initializer.initWebChromeClient());
            // Page scripts can reach PCWebInterface, bound to this fragment, under the global name
            // jsHelper.
            mWebView.addJavascriptInterface(PCWebInterface.create(this),"jsHelper");
            mIsWebViewAvailable = true;
        }
    }

    public void callJSNoParams(String functionName){
        if (mWebView == null) {
            throw new NullPointerException("WebView IS NULL!");
        }
        // For example, "onReady" becomes "javascript:onReady()".
        callJS("javascript:" + functionName + "()");
    }
    public void callJS(String functionName, String param){
        if (mWebView == null) {
            throw new NullPointerException("WebView IS NULL!");
        }
        // JSONObject.quote turns the parameter into a JavaScript string literal with quotes and
        // escapes. For example, callJS("show", "a\"b") runs javascript:show("a\"b").
        callJS("javascript:" + functionName + "(" + JSONObject.quote(param) + ")");
    }
    public void callJS(String function){
        if (mWebView == null) {
            throw new NullPointerException("WebView IS NULL!");
        }
        // Before KitKat, script can only run by loading a javascript: URL. From KitKat on,
        // evaluateJavascript is used with no callback, so any return value is dropped.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
            mWebView.loadUrl(function);
        }else{
            mWebView.evaluateJavascript(function, null);
        }
    }
    public WebView getWebView() {
        // The field is null only after onDestroy, so calls after destruction throw.
        if (mWebView == null) {
            throw new NullPointerException("WebView IS NULL!");
        }
        // Between onDestroyView and the next onCreateView the WebView still exists, but null is
        // returned.
        return mIsWebViewAvailable ? mWebView : null;
    }

    public String getUrl() {
        if (mUrl == null) {
            throw new NullPointerException("WebView url IS NULL!");
        }
        return mUrl;
    }

    public String getDefaultTitle() {
        return mDefaultTitle;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view made again (back from the back stack) has the web view again.
        mIsWebViewAvailable = mWebView != null;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is kept, not destroyed, so a view recreated from the back stack can reuse
        // it.
        mIsWebViewAvailable = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after destroy makes later getWebView and callJS calls throw instead of
        // touching a destroyed WebView.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

}
