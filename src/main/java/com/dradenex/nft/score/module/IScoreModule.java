/*
 * Declares the two sign-in network operations: check in for today, and fetch the current sign-in
 * details.
 */
package com.dradenex.nft.score.module;

import android.content.Context;

import com.dradenex.nft.core.network.listener.OnSuccessListener;

public interface IScoreModule {

    void sign(Context context, OnSuccessListener listener);

    void checkDetail(Context context, OnSuccessListener listener);

}
