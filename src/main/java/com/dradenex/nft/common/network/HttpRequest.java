/*
 * Collects the settings for one request through a chained Builder. These settings are context,
 * waiting-dialog flag, success and failure callbacks, entity class, params, two method strings and
 * files. Builder.build() wraps the builder in an HttpRequest, which only keeps that builder and a
 * subscriber field that starts as null. The package-private getters let other classes in this
 * package read the dialog flag, the context and the callbacks back out of mBuilder.
 */
package com.dradenex.nft.common.network;

import android.content.Context;

import com.dradenex.nft.core.network.listener.OnFailListener;
import com.dradenex.nft.core.network.listener.OnSuccessListener;

import java.io.File;
import java.util.WeakHashMap;

import rx.Subscriber;

public class HttpRequest<T> {

    /**
     * HTTP status codes for the unauthorized, forbidden and not-found cases.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    /**
     * This is the builder itself, not a copy, so setter calls made on it after build() also change
     * what this request sees.
     */
    Builder mBuilder;
    Subscriber<T> subscriber;

     /**
      * Package-private, so code outside this package gets instances only through Builder.build().
      */
     HttpRequest(Builder builder) {
        this.mBuilder = builder;
    }

    public static class Builder {
        /**
         * Set by setRetroMethod. It is separate from mHttpMethod, which setMethod sets and
         * getHttpMethod returns.
         */
        private String method;
        private File[] files;

        public String getHttpMethod() {
            return mHttpMethod;
        }

        private String mHttpMethod;

        /**
         * Both setParams overloads write here, so the last call wins. A WeakHashMap argument
         * selects the first overload at compile time; WeakHashMap entries can vanish once their
         * keys are no longer strongly referenced elsewhere.
         */
        Object params;

        private Class<?> mCls;

        /**
         * Defaults to false, so no waiting dialog is requested unless showWaitingDialog(true) is
         * called.
         */
        private boolean mShowDialog = false;

        private OnSuccessListener mSuccessCallBack;

        private OnFailListener mFailedCallBack;

        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder showWaitingDialog(boolean isShow) {
            this.mShowDialog = isShow;
            return this;
        }

        public Builder setSuccessCallback(OnSuccessListener callBack) {
            this.mSuccessCallBack = callBack;
            return this;

        }

        public Builder setFailedCallback(OnFailListener callBack) {
            this.mFailedCallBack = callBack;
            return this;

        }

        public Builder setEntityType(Class<?> cls) {
            this.mCls = cls;
            return this;
        }

        public Builder setParams(WeakHashMap<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setParams(Object params) {
            this.params = params;
            return this;
        }


        public Builder setMethod(String httpMethod) {
            this.mHttpMethod = httpMethod;
            return this;
        }

        public Builder setRetroMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setFiles(File[] files) {
            this.files = files;
            return this;
        }


        /**
         * Each call returns a new raw HttpRequest, and all of them share this one builder.
         */
        public HttpRequest build() {
            return new HttpRequest<>(this);
        }


        Context getContext() {
            return mContext;
        }

        boolean isShowDialog() {
            return mShowDialog;
        }


        public File[] getFiles() {
            return files;
        }

        OnSuccessListener getSuccessCallBack() {
            return mSuccessCallBack;
        }

        OnFailListener getFailedCallBack() {
            return mFailedCallBack;
        }

        public Object getParams() {
            return params;
        }

        public Class<?> getEntityType() {
            return mCls;
        }
    }
}
