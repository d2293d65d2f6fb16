/*
 * Click listener for a left bar button that either runs a JavaScript callback or navigates back
 * natively.
 */
package com.dradenex.nft.core.web;

import android.text.TextUtils;
import android.view.View;

import com.dradenex.nft.core.web.fragment.WebDelegate;

public class LeftButtonClick implements View.OnClickListener {

    String mCallback;
    WebDelegate mDelegate;

    public LeftButtonClick(WebDelegate delegate, String clickCallBack) {
        this.mDelegate = delegate;
        this.mCallback = clickCallBack;
    }

    @Override
    public void onClick(View view) {
        // A null or empty callback falls back to native back navigation.
        if (TextUtils.isEmpty(mCallback)) {
            mDelegate.nativeGoback();
        } else {
            mDelegate.callJSNoParams(mCallback);
        }
    }
}
