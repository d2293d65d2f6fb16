package com.dradenex.nft.common.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dradenex.nft.common.utily.PCUtil;
import com.dradenex.nft.core.network.ResultData;
import com.dradenex.nft.core.utils.LibUtil;
import com.dradenex.nft.core.utils.PreferenceUtil;
import com.dradenex.nft.core.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the whole app. The base URL is ApiHost.testUrl unless the system
 * property nft.api.url names another one. Every reply passes here: one with code TOKEN_TIME_OUT
 * shows BACK_STATUS_FAIL_TOKEN_MSG and logs the user out to the login page (PCUtil.kickOut).
 */
public class NetWorkClient {
    private static NetWorkClient instance;
    private ApiService apiService;

    private NetWorkClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                // 请求头带上登录后保存的token
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String token = PreferenceUtil.getToken();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                // 登录失效（TOKEN_TIME_OUT）：提示并退出到登录页
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        if (isTokenTimeOut(response)) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort(LibUtil.getContext(), NetConfig.BACK_STATUS_FAIL_TOKEN_MSG);
                                    PCUtil.kickOut(true);
                                }
                            });
                        }
                        return response;
                    }
                })
                .addInterceptor(new NetInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("nft.api.url", ApiHost.testUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /** Whether the reply is the envelope with code TOKEN_TIME_OUT; the body stays unread for Retrofit. */
    private static boolean isTokenTimeOut(Response response) throws IOException {
        try {
            ResultData<?> result = new Gson().fromJson(response.peekBody(1024 * 1024).charStream(), ResultData.class);
            return result != null && NetConfig.TOKEN_TIME_OUT.equals(result.getCode());
        } catch (JsonParseException e) {
            return false;
        }
    }

    public synchronized static NetWorkClient getInstance() {
        if (instance == null) {
            instance = new NetWorkClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
