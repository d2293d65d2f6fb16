/*
 * Callback for a successful request; the result arrives as Object, so the receiver casts it.
 */
package com.dradenex.nft.core.network.listener;

/**
 * 请求成功回调
 */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
