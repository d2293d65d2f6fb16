/*
 * Checks how a reply reaches ObjectModelImpl's callbacks as a ResultData. A token the server does
 * not know gives TOKEN_TIME_OUT, starts LoginActivity and clears the session, while a refused
 * request gives another code with no data and starts nothing. Both callbacks of each call write
 * into one AtomicReference, so the test waits for whichever answer comes without caring which
 * callback ran.
 */
package com.dradenex.nft.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dradenex.nft.TestSupport;
import com.dradenex.nft.account.ui.activity.LoginActivity;
import com.dradenex.nft.common.bean.UserBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.network.NetConfig;
import com.dradenex.nft.common.utily.SpUtily;
import com.dradenex.nft.core.network.ResultData;
import com.dradenex.nft.core.utils.GsonUtil;
import com.dradenex.nft.core.utils.PreferenceUtil;
import com.dradenex.nft.object.module.ObjectModelImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The network layer against the stand-in: the reply envelope (refused requests, token time-out),
 * through the app's own models.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        Constant.userBean = null;
    }

    @Test
    public void anUnknownTokenSendsTheUserToLoginAndClearsTheSession() {
        UserBean user = new UserBean();
        user.phoneNumber = "13900000303";
        Constant.userBean = user;
        SpUtily.setUserinfo(GsonUtil.ObjectToString(user));
        // The session is saved in all three places (bean, user info, token), so the test can see
        // that each one is cleared.
        PreferenceUtil.setToken("expired-token");

        AtomicReference<Object> reply = new AtomicReference<>();
        new ObjectModelImpl().requestMyObject(1, reply::set, reply::set);

        // These checks run before the reply is awaited, so the login page, the FAIL_TOKEN toast
        // and the cleared session are already in place when requestMyObject returns.
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast(NetConfig.BACK_STATUS_FAIL_TOKEN_MSG));
        assertNull(Constant.userBean);
        assertEquals("", PreferenceUtil.getToken());
        assertEquals("", SpUtily.getUserinfo());
        ResultData<?> result = (ResultData<?>) TestSupport.await(reply::get);
        // The callback still gets the reply, carrying TOKEN_TIME_OUT and no data.
        assertEquals(NetConfig.TOKEN_TIME_OUT, result.getCode());
        assertNull(result.getData());
    }

    @Test
    public void aRefusedRequestHasAnotherCodeAndNoDataAndSendsNoOneToLogin() {
        AtomicReference<Object> reply = new AtomicReference<>();
        // Asks for the detail of object 999, which the server refuses.
        new ObjectModelImpl().requestObjectDetail(999, reply::set, reply::set);

        ResultData<?> result = (ResultData<?>) TestSupport.await(reply::get);
        assertNotEquals(NetConfig.SUCCESS, result.getCode());
        assertNotEquals(NetConfig.TOKEN_TIME_OUT, result.getCode());
        assertNull(result.getData());
        // Unlike the token case, no activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
