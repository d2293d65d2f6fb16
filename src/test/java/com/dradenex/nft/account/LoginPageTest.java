/*
 * Tests the login page as a signed-out user reaches it. setUp builds MainActivity, selects the
 * "mine" tab, clicks its head row and builds LoginActivity from the Intent that click started, so
 * main stays alive and can be checked after a login. sendCode enters a phone number, sends the
 * code, checks that the send button starts its countdown and returns the code the StubServer
 * recorded for that number. The tests then type that code, or a wrong one, and check what was
 * stored and shown.
 */
package com.dradenex.nft.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.dradenex.nft.TestSupport;
import com.dradenex.nft.account.ui.activity.LoginActivity;
import com.dradenex.nft.common.bean.UserBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.utily.SpUtily;
import com.dradenex.nft.core.utils.GsonUtil;
import com.dradenex.nft.core.utils.PreferenceUtil;
import com.dradenex.nft.core.web.WebActivity;
import com.dradenex.nft.stub.StubServer;
import com.dradenex.nft.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login page, opened from the Me tab as a signed-out user does. */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {
    /**
     * Gives the SMS code each number was sent.
     */
    private StubServer server;
    /**
     * Kept so that a test can read the Me tab after the login page has finished.
     */
    private MainActivity main;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.setUp();
        Constant.userBean = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(com.dradenex.nft.R.id.tabhost)).setCurrentTabByTag("mine");
        // await hands back the head view once it exists, so the click goes straight to it.
        TestSupport.<View>await(() -> main.findViewById(R.id.layout_head)).performClick();
        // Building from the started Intent keeps whatever extras the Me tab put on it.
        login = Robolectric.buildActivity(LoginActivity.class, TestSupport.nextStarted()).setup().get();
    }

    private String sendCode(String phone) {
        TextView send = login.findViewById(R.id.btn_sendCode);
        ((EditText) login.findViewById(R.id.text_mobile)).setText(phone);
        // A phone number in the field enables the send button, and it turns disabled right after
        // the click.
        assertTrue(send.isEnabled());
        send.performClick();
        assertFalse(send.isEnabled());
        // Text ending in 秒后重发 shows that the resend countdown is running.
        TestSupport.await(() -> send.getText().toString().endsWith("秒后重发"));
        // The code is awaited because sending it goes through the network.
        return TestSupport.await(() -> server.lastSmsCode(phone));
    }

    @Test
    public void codeLoginSavesUserAndTokenAndTheMeTabShowsIt() {
        String code = sendCode("13900000401");
        ((EditText) login.findViewById(R.id.text_code)).setText(code);
        // Phone and code together enable the login button while the policy box stays in its
        // starting state.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        login.findViewById(R.id.btn_login).performClick();

        // A login is checked in three places: Constant.userBean, the token in PreferenceUtil, and
        // the user JSON kept by SpUtily, whose phone number must match.
        TestSupport.await(login::isFinishing);
        assertEquals("13900000401", Constant.userBean.phoneNumber);
        assertEquals(Constant.userBean.accessToken, PreferenceUtil.getToken());
        assertEquals("13900000401", ((UserBean) GsonUtil.StringToObject(SpUtily.getUserinfo(), UserBean.class)).phoneNumber);
        // The Me tab behind the login page shows the new user's nickname without being rebuilt.
        assertEquals("用户0401", ((TextView) main.findViewById(R.id.text_username)).getText().toString());
    }

    @Test
    public void aWrongCodeIsRefused() {
        String code = sendCode("13900000402");
        // Picks whichever of 000000 and 111111 differs from the real code, so the login is refused
        // for certain.
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.text_code)).setText(wrong);
        login.findViewById(R.id.btn_login).performClick();

        TestSupport.await(() -> "登录失败，稍后继续".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(Constant.userBean);
        // After a refused login, the token and the stored user info are empty strings, not null.
        assertEquals("", PreferenceUtil.getToken());
        assertEquals("", SpUtily.getUserinfo());
    }

    @Test
    public void untickingThePolicyBlocksLoginAndItsLinksOpenAgreementAndPrivacy() {
        ((EditText) login.findViewById(R.id.text_mobile)).setText("13900000403");
        ((EditText) login.findViewById(R.id.text_code)).setText("123456");
        // With phone and code filled in, this click on the policy box alone leaves the login
        // button disabled.
        login.findViewById(R.id.btn_checkPolicy).performClick();
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        TextView policy = login.findViewById(R.id.text_plocy);
        // The policy text carries two ClickableSpans, the agreement first and privacy second. Each
        // starts WebActivity with its URL in the key_url extra.
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(policy);
        Intent agreement = TestSupport.nextStarted();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(Constant.AGREEMENT, agreement.getStringExtra("key_url"));
        links[1].onClick(policy);
        assertEquals(Constant.PRIVACY, TestSupport.nextStarted().getStringExtra("key_url"));
    }
}
