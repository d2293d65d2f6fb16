/*
 * Covers the app's first start: the splash screen's consent dialog, the permission request that
 * follows it, the hand-over to the main screen, and ARouter navigation by route path. Whether the
 * dialog shows depends on the consent stored in SpUtily. One test stores consent first and expects
 * no dialog; the others answer the dialog one way or the other.
 */
package com.dradenex.nft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TabHost;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.common.utily.SpUtily;
import com.dradenex.nft.setting.ui.AboutUsActivity;
import com.dradenex.nft.ui.MainActivity;
import com.dradenex.nft.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void firstStartAsksForConsentThenOpensTheMainScreenWithThreeTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_ok).performClick();
        // Agreeing stores consent at once.
        assertTrue(SpUtily.getPlocy());

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The permission is denied, and the splash still goes on to MainActivity.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent the splash started, the main screen opens on the "index" tab of
        // three.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabHost tabs = main.findViewById(R.id.tabhost);
        assertEquals(3, tabs.getTabWidget().getTabCount());
        assertEquals("index", tabs.getCurrentTabTag());
    }

    @Test
    public void aSecondStartSkipsTheDialog() {
        SpUtily.setPlocy();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // With consent already stored, the splash asks for the permission straight away with
        // request code 123.
        assertEquals(123, shadowOf(splash).getLastRequestedPermission().requestCode);
    }

    @Test
    public void disagreeingLeavesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dismiss).performClick();
        // Disagreeing finishes the splash and stores no consent.
        assertTrue(splash.isFinishing());
        assertFalse(SpUtily.getPlocy());
    }

    @Test
    public void aRoutePathOpensItsPage() {
        // nextStarted finds this start because TestSupport.setUp pointed ARouter at this test's
        // Application.
        ARouter.getInstance().build(RouterConstant.ABOUT_US_ACTIVITY).navigation();
        assertEquals(AboutUsActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }
}
