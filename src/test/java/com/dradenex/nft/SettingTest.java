/*
 * Checks the settings, about and policy screens and the two sign-out paths. Each test starts
 * signed out, with the static user, the stored token and the saved user info cleared, and signs in
 * through TestSupport where it needs to. Confirmation dialogs are found with
 * ShadowDialog.getLatestDialog, and pages started by a click are read back with
 * TestSupport.nextStarted. Expected text comes from string resources resolved through the test's
 * Application, so the assertions follow the app's own wording.
 */
package com.dradenex.nft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.dradenex.nft.account.ui.activity.LoginActivity;
import com.dradenex.nft.common.bean.UserBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.utily.SpUtily;
import com.dradenex.nft.core.utils.PreferenceUtil;
import com.dradenex.nft.core.web.WebActivity;
import com.dradenex.nft.order.ui.OrderActivity;
import com.dradenex.nft.setting.ui.AboutUsActivity;
import com.dradenex.nft.setting.ui.PlocyActivity;
import com.dradenex.nft.setting.ui.SettingActivity;
import com.dradenex.nft.stub.StubServer;
import com.dradenex.nft.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Kept so the account-closing test can call the server's base URL directly.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.setUp();
        Constant.userBean = null;
        // The token and the saved user info live in PreferenceUtil and SpUtily, so both are
        // emptied together with the static user.
        PreferenceUtil.setToken("");
        SpUtily.setUserinfo("");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void labelsFollowTheUserAndLogoutIsHiddenWhenSignedOut() {
        SettingActivity signedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, signedOut.findViewById(R.id.btn_logout).getVisibility());
        // With no user, the password row offers to set the exchange password.
        assertEquals(string(R.string.set_exchange_password), text(signedOut.getWindow().getDecorView(), R.id.text_setPassword));

        UserBean user = new UserBean();
        // Only Constant.userBean is set, with no token, and that is enough for the page to show
        // the signed-in labels.
        user.hasSetOperationPassword = true;
        Constant.userBean = user;
        SettingActivity signedIn = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, signedIn.findViewById(R.id.btn_logout).getVisibility());
        assertEquals(string(R.string.modify_exchange_password), text(signedIn.getWindow().getDecorView(), R.id.text_setPassword));
    }

    @Test
    public void logoutAsksThenSignsOutTheMeTabAndTheNextStart() {
        TestSupport.signIn("13900000701");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag("mine");
        TestSupport.await(() -> main.findViewById(R.id.text_username));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        setting.findViewById(R.id.btn_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.logout), text(dialog.getWindow().getDecorView(), R.id.dialog_title));
        assertEquals(string(R.string.logout_info), text(dialog.getWindow().getDecorView(), R.id.dialog_message_tv));
        dialog.findViewById(R.id.btn_confirm).performClick();

        // These checks run with no wait, so signing out happens within the confirm click.
        assertNull(Constant.userBean);
        assertEquals("", PreferenceUtil.getToken());
        // The setting page that is already open hides its logout button, and the main screen's
        // mine tab shows the please_logon label again.
        assertEquals(View.GONE, setting.findViewById(R.id.btn_logout).getVisibility());
        assertEquals(string(R.string.please_logon), text(main.getWindow().getDecorView(), R.id.text_username));
        // A new MainActivity stands for the next start, and it must not bring the user back.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(Constant.userBean);
    }

    @Test
    public void cancelAccountClosesItOnTheServerAndSignsOut() throws Exception {
        // The token is kept so it can be sent to the server again after the account is closed.
        String token = TestSupport.signIn("13900000702").accessToken;
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        setting.findViewById(R.id.btn_cancleAccount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.cancleAccount), text(dialog.getWindow().getDecorView(), R.id.dialog_title));
        assertEquals(string(R.string.cancleAccount_info), text(dialog.getWindow().getDecorView(), R.id.dialog_message_tv));
        dialog.findViewById(R.id.btn_confirm).performClick();

        // Closing the account waits on the server's reply, so the test waits until the user is
        // cleared.
        TestSupport.await(() -> Constant.userBean == null);
        assertEquals("", PreferenceUtil.getToken());
        assertEquals("", SpUtily.getUserinfo());
        // Sends the old token in the "token" header directly, outside the app's client.
        HttpURLConnection old = (HttpURLConnection) new URL(server.baseUrl() + "user/checkdetail").openConnection();
        old.setRequestProperty("token", token);
        String reply = new String(old.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The reply must carry code -999. It is also the assertion message, so a failure prints
        // it.
        assertTrue(reply, reply.contains("\"code\":\"-999\""));
    }

    @Test
    public void aboutShowsThePackageVersionAndPoliciesOpenTheWebPage() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // The label is "V" followed by the versionName the package manager reports.
        assertEquals("V" + version, text(about.getWindow().getDecorView(), R.id.text_version));

        PlocyActivity plocy = Robolectric.buildActivity(PlocyActivity.class).setup().get();
        plocy.findViewById(R.id.btn_agreement).performClick();
        // Each call to nextStarted takes one started intent, so each click is matched with its own
        // page.
        Intent agreement = TestSupport.nextStarted();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(Constant.AGREEMENT, agreement.getStringExtra("key_url"));
        plocy.findViewById(R.id.btn_plocy).performClick();
        assertEquals(Constant.PRIVACY, TestSupport.nextStarted().getStringExtra("key_url"));
    }

    @Test
    public void aPageThatNeedsAUserOpensLoginWithoutAToken() {
        AboutUsActivity from = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The token is empty after setUp, so LoginActivity is started instead, and the wanted
        // page's class name goes with it in key_RealView.
        from.startActivity(new Intent(from, OrderActivity.class));
        Intent started = TestSupport.nextStarted();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(OrderActivity.class.getName(), started.getStringExtra("key_RealView"));

        // Once a token is set, the same start opens OrderActivity itself.
        PreferenceUtil.setToken("some-token");
        from.startActivity(new Intent(from, OrderActivity.class));
        assertEquals(OrderActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }
}
