/*
 * Callback that ProgressDialogHandler calls when its cancelable progress dialog is cancelled.
 */
package com.dradenex.nft.common.network;

public interface ProgressCancelListener {
    void onCancelProgress();
}
