/*
 * Click listener that always invokes the stored JavaScript callback with no parameters; unlike the
 * left button, it has no native fallback.
 */
package com.dradenex.nft.core.web;

import android.view.View;

import com.dradenex.nft.core.web.fragment.WebDelegate;

public class RightButtonClick implements View.OnClickListener {
    String mCallBack;
    WebDelegate mDelegate;

    public RightButtonClick(WebDelegate delegate,String clickCallBack) {
        this.mCallBack = clickCallBack;
        this.mDelegate = delegate;
    }

    @Override
    public void onClick(View view) {
        mDelegate.callJSNoParams(mCallBack);
    }
}
