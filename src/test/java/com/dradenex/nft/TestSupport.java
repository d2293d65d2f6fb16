package com.dradenex.nft;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dradenex.nft.account.presenter.AccountPresenterImpl;
import com.dradenex.nft.common.bean.UserBean;
import com.dradenex.nft.common.network.ApiService;
import com.dradenex.nft.common.network.NetWorkClient;
import com.dradenex.nft.common.request.LoginRequest;
import com.dradenex.nft.common.request.SmsRequest;
import com.dradenex.nft.stub.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.Supplier;

/**
 * What the tests share: the stand-in server (one per test sandbox, which the app's NetWorkClient is
 * pointed at) and waiting for replies that arrive on worker threads.
 */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /**
     * Called before each test: starts the server once, and points ARouter, which keeps the context
     * of the first test's Application for the whole run, at this test's Application.
     */
    public static synchronized StubServer setUp() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("nft.api.url", server.baseUrl());
        }
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        return server;
    }

    /** Runs the main looper until the value is there (not null, not false), for up to ten seconds. */
    public static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Logs the phone in at the server with the code it sent; the app is not told. */
    public static UserBean login(String phone) {
        ApiService api = NetWorkClient.getInstance().getApiService();
        SmsRequest sms = new SmsRequest();
        sms.phoneNumber = phone;
        api.smsCode(sms).blockingFirst();
        LoginRequest login = new LoginRequest();
        login.phoneNumber = phone;
        login.messageCode = server.lastSmsCode(phone);
        return api.login(login).blockingFirst().getData();
    }

    /** Logs the phone in and stores the user as the app's login does. */
    public static UserBean signIn(String phone) {
        UserBean user = login(phone);
        new AccountPresenterImpl().loginSuccess(user);
        return user;
    }

    /** Runs the block with the app's client on a port where no server listens; requests it sends fail. */
    public static void serverAway(Runnable block) throws Exception {
        Field instance = NetWorkClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        String url = System.getProperty("nft.api.url");
        System.setProperty("nft.api.url", "http://127.0.0.1:1/");
        instance.set(null, null);
        try {
            block.run();
        } finally {
            System.setProperty("nft.api.url", url);
            instance.set(null, null);
        }
    }

    public static Intent nextStarted() {
        return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
