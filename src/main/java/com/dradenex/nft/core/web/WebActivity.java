/*
 * Reads the url and title extras in preInit, sets the bar title, and builds the web fragment from
 * them in setFragment. The fragment also receives the bar's title view.
 */
package com.dradenex.nft.core.web;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.core.base.view.BaseBarFragmentActivity;
import com.dradenex.nft.core.web.fragment.WebDelegateImpl;

/**
 * The web page behind /hybird/web: the bar shows key_title, and the delegate loads key_url.
 */
@Route(path = "/hybird/web")
public class WebActivity extends BaseBarFragmentActivity {
    private String url;
    private String title;

    @Override
    protected void preInit() {
        // A missing extra gives null.
        url = getIntent().getStringExtra("key_url");
        title = getIntent().getStringExtra("key_title");
        setBarTitle(title);
    }

    @Override
    protected Fragment setFragment() {
        WebDelegateImpl delegate = WebDelegateImpl.create(url, title);
        delegate.setText_title(text_title);
        return delegate;
    }
}
