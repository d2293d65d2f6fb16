/*
 * Concrete web fragment that is its own IWebViewInitializer, WebChromeClient listener and
 * page-load listener. During onCreate the base class calls back into setUserAgent, setCookie,
 * initWebView and the client factories defined here. When the view is created, setLayout builds a
 * WebviewContainer holding a status-bar spacer, a progress bar, the WebView and a title bar.
 * onBindView then loads the URL through Router. Chrome and client callbacks update the container's
 * title and progress bar. The top-bar methods all act on that container and do nothing while it is
 * null.
 */
package com.dradenex.nft.core.web.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradenex.nft.core.R;
import com.dradenex.nft.core.app.AppManager;
import com.dradenex.nft.core.utils.DisplayUtil;
import com.dradenex.nft.core.utils.LibUtil;
import com.dradenex.nft.core.utils.LogUtil;
import com.dradenex.nft.core.web.CookieIniter;
import com.dradenex.nft.core.web.IWebViewInitializer;
import com.dradenex.nft.core.web.IWebviewInit;
import com.dradenex.nft.core.web.LeftButtonClick;
import com.dradenex.nft.core.web.WebViewInitializer;
import com.dradenex.nft.core.web.chromeclient.WebChromeClientImpl;
import com.dradenex.nft.core.web.client.WebViewClientImpl;
import com.dradenex.nft.core.web.route.RouteKeys;
import com.dradenex.nft.core.web.route.Router;

import java.util.HashMap;

public class WebDelegateImpl extends WebDelegate {

    WebviewContainer webviewContainer = null;
    public boolean hasBar = true;
    IWebviewInit webviewInitListener = null;
    /**
     * Only URL and title are set, so the base class gets "" as user agent and null cookies.
     */
    public static WebDelegateImpl create(String url, String defaultTitle){
        final Bundle bundle = new Bundle();
        bundle.putString(RouteKeys.URL.name(), url);
        bundle.putString(RouteKeys.DEFAULT_TITLE.name(), defaultTitle);
        final WebDelegateImpl delegate = new WebDelegateImpl();
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Optional external title view that setTopbarTitle keeps in step with the container title.
     */
    public void setText_title(TextView text_title) {
        this.text_title = text_title;
    }

    private TextView text_title;
    public void setWebviewInitListener(IWebviewInit webviewInitListener){
        this.webviewInitListener = webviewInitListener;
    }
    private void createWebViewContainer(){
        // The null check keeps the container to one instance across the repeated setLayout calls
        // in BaseDelegate.onCreateView. A view recreated from the back stack reuses it until
        // destroy() is called.
        if(webviewContainer == null){
            View statusView = new View(this.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtil.getStatusHeight(this.getContext()));
            statusView.setLayoutParams(params);
            statusView.setBackgroundResource(R.color.white);
            webviewContainer = new WebviewContainer(this.getContext());
            // The white spacer is the height of the status bar and is omitted only on API level
            // 22.
            if(Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1){
                webviewContainer.addView(statusView);
            }
            webviewContainer.addProgressBar();
            // getWebView returns the view here because WebDelegate.onCreateView marks it available
            // before this runs.
            webviewContainer.addWebView(getWebView());
            webviewContainer.setTitleText(this.getDefaultTitle());
            LeftButtonClick clickListener = new LeftButtonClick(this, null);
            webviewContainer.setLeftClickListener(clickListener);
        }
    }
    @Override
    public Object setLayout() {
        // The returned container must be a View, or BaseDelegate throws a ClassCastException.
        createWebViewContainer();
        return webviewContainer;
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Loading starts only now, once the container exists, so the page callbacks find a
        // progress bar to update.
        if(getUrl() != null){
            Router.getInstance().loadPage(WebDelegateImpl.this, getUrl());
        }
        // The init listener must be set before the view is created to be notified.
        if(webviewInitListener != null && getWebView() != null){
            webviewInitListener.onInit(getWebView());
        }
    }

    public void hideTopbar(){
        if(webviewContainer != null){
            webviewContainer.hideTopBar();
        }
    }
    public void showTopbar(){
        if(webviewContainer != null){
            webviewContainer.showTopBar();
        }
    }

    @Override
    public void hideLeftButton() {
        if(webviewContainer != null){
            webviewContainer.hideLeftButton();
        }
    }

    @Override
    public void setTopbarLeftText(String text) {

    }

    public void setTopbarLeftClickListener(View.OnClickListener listener){
        if(webviewContainer != null){
            webviewContainer.setLeftClickListener(listener);
        }
    }

    public void setSupportZoom(boolean isZoom){
        if(getWebView() != null){
            WebViewInitializer.setSupportZoom(getWebView(), isZoom);
        }
    }
    public void setTopbarRightClickListener(View.OnClickListener listener){
        if(webviewContainer != null){
            webviewContainer.setRightClickListener(listener);
        }
    }
    public void setTopbarRightBtn(int res){
        if(webviewContainer != null){
            webviewContainer.setRightBtn(res);
        }
    }

    public void setTopbarTitle(String title){
        // Both an external title view, if one was given, and the container's own title are
        // updated.
        if(text_title != null){
            text_title.setText(title);
        }
        if(webviewContainer != null){
            webviewContainer.setTitleText(title);
        }
    }

    public void setBackImg(int res){
        if(webviewContainer != null){
            webviewContainer.setBackImg(res);
        }
    }

    public void nativeGoback(){
        AppManager.getAppManager().finishActivity();
    }

    public boolean goBack(){
        // Back is delegated to a simulated click on the container's back button. True is returned
        // whether or not a container exists.
        if(webviewContainer != null){
            webviewContainer.backPerformClick();
            return true;
        }
        return true;
    }

    public void reload(){
        WebView webView = getWebView();
        if(webView != null){
            webView.reload();
        }
    }

    public void delTopbarLButton() {
        if(webviewContainer != null){
            webviewContainer.hideLeftButton();
        }
    }

    public void delTopbarRButton() {
        if(webviewContainer != null){
            webviewContainer.hideRightButton();
        }
    }

    public void delTopbarLRButton() {
        if(webviewContainer != null){
            webviewContainer.hideLRButton();
        }
    }
    public void hideRightTwo(){
        if(webviewContainer != null){
            webviewContainer.hideRightTwo();
        }
    }
    public void setRightTwo(int res, View.OnClickListener listener){
        if(webviewContainer != null){
            webviewContainer.setRightTwo(res, listener);
        }
    }
    @Override
    public WebView setUserAgent(WebView webview, String useragent){
        // The extra string is appended to the WebView's default user agent with no separator. With
        // the default "", the user agent is unchanged.
        WebSettings ws = webview.getSettings();
        String oldUserAgent = ws.getUserAgentString();
        ws.setUserAgentString(oldUserAgent + useragent);
        return webview;
    }

    @Override
    public void setCookie(HashMap<String, Object> cookies) {
        // Cookies are synced for the domain that LibUtil extracts from the URL, before any page
        // loads. getUrl throws if no URL argument was given.
        CookieIniter.syncCookie(getContext(), LibUtil.getDomain(getUrl()), cookies);
    }

    @Override
    public WebView initWebView(WebView webView) {
        return new WebViewInitializer().createWebView(webView);
    }

    @Override
    public WebViewClient initWebViewClient() {

        // The activity is passed as the context, so intents for non-http links start from an
        // activity. Registering this as the page-load listener is what drives the progress bar.
        WebViewClientImpl webViewClient =  new WebViewClientImpl(this.getActivity(), this);
        webViewClient.setPageLoadListener(this);
        return webViewClient;
    }

    /**
     * Dropping the container makes the next setLayout build a new one.
     */
    public void destroy(){
        if(webviewContainer != null){
            webviewContainer.destroy();
        }
        webviewContainer = null;
    }

    @Override
    public WebChromeClient initWebChromeClient() {
        // This fragment acts both as the dialog context source and as the title and progress
        // listener.
        return new WebChromeClientImpl(this, this);
    }

    @Override
    public void onReceiveTitle(String title) {
        // Each page title the WebView reports replaces the default title.
        setTopbarTitle(title);
    }

    @Override
    public void onLoadPageProgress(int progress) {
        LogUtil.d("onLoadPageProgress");
        // Callbacks can arrive while no container exists, for example after destroy(), so each one
        // checks for null.
        if(webviewContainer != null){
            webviewContainer.setProgress(progress);
        }
    }

    @Override
    public void onPageLoadStart() {
        LogUtil.d("onPageLoadStart");
        if(webviewContainer != null){
            webviewContainer.showProgressBar();
        }
    }

    @Override
    public void onPageLoadEnd() {
        LogUtil.d("onPageLoadEnd");
        if(webviewContainer != null){
            webviewContainer.hideProgressBar();
        }
    }

    @Override
    public IWebViewInitializer setInitializer() {
        return this;
    }
}
