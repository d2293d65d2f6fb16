/*
 * OkHttp interceptor that logs each request's URL, passes the request on unchanged, logs the
 * response status code and returns the response as it is.
 */
package com.dradenex.nft.common.network;

import com.dradenex.nft.core.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        LogUtil.e("LogHelper intercept request: " + request.url());
        try {

            response = chain.proceed(request);
        } catch (IOException e) {
            LogUtil.e("LogHelper intercept error");
            // Rethrowing keeps the original I/O failure visible to OkHttp and the caller; the
            // catch only adds a log line.
            throw e;
        }
        LogUtil.e("LogHelper intercept response: " + response.code());
        return response;
    }


}
