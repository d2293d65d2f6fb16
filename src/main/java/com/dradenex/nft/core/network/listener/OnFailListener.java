/*
 * Callback for a failed request; the result arrives as Object, so the receiver casts it.
 */
package com.dradenex.nft.core.network.listener;

/**
 * 请求失败回调
 */
public interface OnFailListener {
    void onFail(Object result);
}
