/*
 * Bridges the WebView's chrome callbacks to the hosting WebDelegate. JavaScript alerts are shown
 * as a MaterialDialog built on the delegate's context. Received titles and progress changes are
 * logged and then forwarded to an optional IWebChromeClient listener. WebDelegateImpl passes
 * itself as both the delegate and the listener, so titles end up in its top bar and progress
 * drives its progress bar.
 */
package com.dradenex.nft.core.web.chromeclient;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dradenex.nft.core.R;
import com.dradenex.nft.core.utils.LogUtil;
import com.dradenex.nft.core.web.fragment.WebDelegate;

public class WebChromeClientImpl extends WebChromeClient {
    IWebChromeClient mWebChromeListener;
    WebDelegate delegate;
    public WebChromeClientImpl(WebDelegate delegate, IWebChromeClient webclientListener){
        this.delegate = delegate;
        this.mWebChromeListener = webclientListener;
    }
    /**
     * Returning true tells WebView the alert was handled, so its default dialog is not shown. The
     * result is cancelled right after show() rather than from the button callback, so page
     * JavaScript resumes without waiting for the user to tap the button.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             final JsResult result) {

        new MaterialDialog.Builder(delegate.getContext())
                .title(R.string.hint)
                .content(message)
                .positiveText(R.string.ensure)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog,
                                        DialogAction which) {
                        dialog.dismiss();
                    }
                }).build().show();
        result.cancel();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        LogUtil.d("onReceivedTitle title:" + title);
        // A null listener is allowed; the title is then only logged.
        if(mWebChromeListener != null){
            mWebChromeListener.onReceiveTitle(title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        LogUtil.d("onProgressChanged progress:" + newProgress);
        if(mWebChromeListener != null)
            mWebChromeListener.onLoadPageProgress(newProgress);
    }
}
