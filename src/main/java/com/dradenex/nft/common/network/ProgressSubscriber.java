/*
 * RxJava 1 Subscriber that, when showDialog is true, posts a show message on start and a dismiss
 * message on completion or error to its own ProgressDialogHandler. It passes itself as that
 * handler's cancel listener, so cancelling the dialog unsubscribes it. onNext does nothing, so
 * items are ignored unless a subclass overrides it.
 */
package com.dradenex.nft.common.network;

import android.content.Context;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private boolean showDialog = false;
    private ProgressDialogHandler mProgressDialogHandler;

    public ProgressSubscriber(Context context, boolean showDialog) {
        this.showDialog = showDialog;
        if (showDialog)
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the handler after posting the dismiss message means later show or dismiss
            // calls post nothing.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onStart() {
        if (showDialog)
            showProgressDialog();
    }

    @Override
    public void onCompleted() {
        if (showDialog)
            dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog)
            dismissProgressDialog();
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onCancelProgress() {
        // Unsubscribing stops any further callbacks to this subscriber; the isUnsubscribed check
        // avoids repeating it when the dialog is cancelled again.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
