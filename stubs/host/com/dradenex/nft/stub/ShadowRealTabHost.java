package com.dradenex.nft.stub;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host stand-in (Robolectric shadow): takes the place of Robolectric's own TabHost shadow, which
 * keeps tabs in a list of its own and puts their indicators on the TabHost instead of its
 * TabWidget, and of its TabSpec shadow. With these the framework's TabHost code runs as on a device.
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class ShadowRealTabSpec {
    }
}
