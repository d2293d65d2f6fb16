package com.dradenex.nft.common.network;

import android.text.TextUtils;

import com.dradenex.nft.core.utils.PreferenceUtil;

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
 * property nft.api.url names another one.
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
