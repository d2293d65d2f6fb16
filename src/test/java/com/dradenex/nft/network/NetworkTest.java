package com.dradenex.nft.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.dradenex.nft.TestSupport;
import com.dradenex.nft.account.model.AccountModleImpl;
import com.dradenex.nft.account.presenter.AccountPresenterImpl;
import com.dradenex.nft.account.ui.activity.LoginActivity;
import com.dradenex.nft.common.bean.MessageBean;
import com.dradenex.nft.common.bean.UserBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.network.NetConfig;
import com.dradenex.nft.common.response.MessageResponse;
import com.dradenex.nft.common.response.MyProductResponse;
import com.dradenex.nft.common.utily.SpUtily;
import com.dradenex.nft.core.network.ResultData;
import com.dradenex.nft.core.utils.GsonUtil;
import com.dradenex.nft.core.utils.PreferenceUtil;
import com.dradenex.nft.notification.module.NotificationModleImpl;
import com.dradenex.nft.object.module.ObjectModleImpl;
import com.dradenex.nft.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The network layer against the stand-in: login and its token, the reply envelope (refused
 * requests, token time-out) and paging, through the app's own models.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private StubServer server;
    private Activity page;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.setUp();
        Constant.userBean = null;
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** As the login page joins them: the model sends the code, the presenter logs in. */
    private void login(String phone, String code) {
        EditText mobile = new EditText(page);
        mobile.setText(phone);
        EditText codeText = new EditText(page);
        codeText.setText(code);
        new AccountPresenterImpl(new AccountModleImpl()).login(page, mobile, codeText);
    }

    private String sendCode(String phone) {
        new AccountModleImpl().sendSmS(page, phone);
        return TestSupport.await(() -> server.lastSmsCode(phone));
    }

    @Test
    public void aLoginWithThePrintedCodeStoresUserAndTokenAndTheTokenIsAccepted() {
        String phone = "13900000301";
        login(phone, sendCode(phone));

        UserBean user = TestSupport.await(() -> Constant.userBean);
        assertEquals(phone, user.phoneNumber);
        assertEquals(user.accessToken, PreferenceUtil.getToken());
        assertEquals(phone, ((UserBean) GsonUtil.StringToObject(SpUtily.getUserinfo(), UserBean.class)).phoneNumber);
        assertTrue(page.isFinishing());

        // the stored token goes out with the next request and the server knows it
        AtomicReference<Object> reply = new AtomicReference<>();
        new ObjectModleImpl().requestMyObject(1, reply::set, reply::set);
        assertTrue(TestSupport.await(reply::get) instanceof MyProductResponse);
    }

    @Test
    public void aWrongCodeIsRefusedAndNothingIsStored() {
        String phone = "13900000302";
        String code = sendCode(phone);
        login(phone, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));

        TestSupport.await(() -> ShadowToast.showedToast("登录失败，稍后继续"));
        assertNull(Constant.userBean);
        assertEquals("", PreferenceUtil.getToken());
        assertEquals("", SpUtily.getUserinfo());
        assertFalse(page.isFinishing());
    }

    @Test
    public void anUnknownTokenSendsTheUserToLoginAndClearsTheSession() {
        UserBean user = new UserBean();
        user.phoneNumber = "13900000303";
        Constant.userBean = user;
        SpUtily.setUserinfo(GsonUtil.ObjectToString(user));
        PreferenceUtil.setToken("expired-token");

        AtomicReference<Object> reply = new AtomicReference<>();
        new ObjectModleImpl().requestMyObject(1, reply::set, reply::set);

        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast(NetConfig.BACK_STATUS_FAIL_TOKEN_MSG));
        assertNull(Constant.userBean);
        assertEquals("", PreferenceUtil.getToken());
        assertEquals("", SpUtily.getUserinfo());
        ResultData<?> result = (ResultData<?>) TestSupport.await(reply::get);
        assertEquals(NetConfig.TOKEN_TIME_OUT, result.getCode());
        assertNull(result.getData());
    }

    @Test
    public void aRefusedRequestHasAnotherCodeAndNoDataAndSendsNoOneToLogin() {
        AtomicReference<Object> reply = new AtomicReference<>();
        new ObjectModleImpl().requestObjectDeatil(999, reply::set, reply::set);

        ResultData<?> result = (ResultData<?>) TestSupport.await(reply::get);
        assertNotEquals(NetConfig.SUCCESS, result.getCode());
        assertNotEquals(NetConfig.TOKEN_TIME_OUT, result.getCode());
        assertNull(result.getData());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void messagesComeInPagesOfTenUntilAShortLastPage() {
        List<String> titles = new ArrayList<>();
        for (int p = 1; p <= 3; p++) {
            AtomicReference<Object> reply = new AtomicReference<>();
            new NotificationModleImpl().requestNotification(p, reply::set, reply::set);
            MessageResponse response = (MessageResponse) TestSupport.await(reply::get);
            assertEquals(p == 1 ? 10 : p == 2 ? 1 : 0, response.messages.size());
            for (MessageBean m : response.messages) {
                titles.add(m.messageTitle);
            }
        }
        // the messages for everyone, each once
        assertEquals(11, titles.stream().distinct().count());
    }
}
