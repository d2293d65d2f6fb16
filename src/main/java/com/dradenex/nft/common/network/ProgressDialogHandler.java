/*
 * Shows and dismisses a single CustomProgressDialog in response to SHOW_PROGRESS_DIALOG and
 * DISMISS_PROGRESS_DIALOG messages. The dialog is created lazily on the first show and reused
 * while it exists. Dismissing discards it, so the next show builds a fresh one with the same
 * cancel settings.
 */
package com.dradenex.nft.common.network;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.dradenex.nft.core.widget.CustomProgressDialog;

public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;
    private boolean cancelable;
    private Context context;
    private CustomProgressDialog pd;
    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener,
                                 boolean cancelable) {
        // The no-argument Handler constructor binds to the Looper of the constructing thread, so
        // all dialog work runs on that thread; constructing on a thread without a Looper throws.
        super();
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        if (pd == null) {
            pd = CustomProgressDialog.createDialog(context);
            pd.setCancelable(cancelable);

            // The cancel listener is attached only when the dialog is cancelable, so the
            // ProgressCancelListener is told only about cancels the user can actually perform.
            if (cancelable) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
        }
        // Skips a dialog that is already showing, and skips an Activity that is finishing, to
        // avoid showing a dialog over a closing window.
        if (!pd.isShowing()) {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    pd.show();
                }
            } else {
                pd.show();
            }

        }
    }

    private void dismissProgressDialog() {
        if (pd != null) {
            pd.dismiss();
            // Clearing the reference makes the next show message create a new dialog rather than
            // reuse a dismissed one.
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what code are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
