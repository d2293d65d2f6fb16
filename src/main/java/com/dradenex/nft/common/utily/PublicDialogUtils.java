/*
 * Shows one app-wide alert dialog at a time through a lazily created singleton. Each show variant
 * first dismisses and drops the dialog held in the shared field, then builds a new
 * PublicAlertDialog from a layout. It sets the title, text and buttons, turns off
 * cancel-on-outside-touch, and shows the dialog only if the activity is not null, destroyed or
 * finishing. The variants differ in message type, layout, and whether a cancel button is labelled,
 * given a listener or hidden. dismissDialog closes whatever the field holds and ignores errors.
 */
package com.dradenex.nft.common.utily;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.dradenex.nft.common.R;
import com.dradenex.nft.common.widget.CodeTextView;
import com.dradenex.nft.common.widget.PublicAlertDialog;
import com.dradenex.nft.core.utils.DeviceInfoUtil;

/**
 * @desc 公共dialog
 */

public class PublicDialogUtils {

    /**
     * The volatile field and the synchronized getInstance together give every thread the same
     * instance, created on the first call.
     */
    private static volatile PublicDialogUtils publicDialogUtils;
    /**
     * Every show method replaces this single dialog; the field keeps pointing at the last dialog
     * built, even after that dialog is dismissed.
     */
    private PublicAlertDialog publicAlertDialog;

    public static synchronized PublicDialogUtils getInstance() {
        if( null == publicDialogUtils ) publicDialogUtils = new PublicDialogUtils();
        return publicDialogUtils;
    }

    /**
     * 提示框，只有一个可点击的按钮
     */
    public void showAlertDialog( String message, String title, Activity activity, String confirmText, View.OnClickListener confirmButtonListener ) {
        // The old dialog is dismissed before the new one is built, which keeps two dialogs from
        // stacking on screen.
        if( publicAlertDialog != null ) {
            dismissDialog();
            publicAlertDialog = null;
        }
        // The dialog is built even when activity is null or finishing; only show is guarded, so
        // the field may hold a dialog that was never shown.
        publicAlertDialog = new PublicAlertDialog( activity, R.layout.dialog_publicalert, R.style.dialog , true );
        if( !TextUtils.isEmpty(title) ) publicAlertDialog.setDialogTitle(title);
        publicAlertDialog.setMessage(message);
        publicAlertDialog.setConfirmButton(confirmText);
        publicAlertDialog.setConfirmButtonListener( confirmButtonListener );
        publicAlertDialog.setCanceledOnTouchOutside(false);
        // Showing a dialog on a destroyed or finishing activity fails with a window error, so in
        // that case the dialog is silently left unshown.
        if( activity != null && !activity.isDestroyed() && !activity.isFinishing() ) publicAlertDialog.show();
    }

    /**
     * 提示框，只有一个可点击的按钮
     */
    public void showAlertDialog(String title, SpannableString message , Activity activity, String confirmText, View.OnClickListener confirmButtonListener ) {
        if( publicAlertDialog != null ) {
            dismissDialog();
            publicAlertDialog = null;
        }
        publicAlertDialog = new PublicAlertDialog( activity, R.layout.dialog_publicalert, R.style.dialog , true );
        if( !TextUtils.isEmpty(title) ) publicAlertDialog.setDialogTitle(title);
        publicAlertDialog.setMessage(message);
        publicAlertDialog.setConfirmButton(confirmText);
        publicAlertDialog.setConfirmButtonListener( confirmButtonListener );
        publicAlertDialog.setCanceledOnTouchOutside(false);
        publicAlertDialog.hideCancel();//隐藏
        if( activity != null && !activity.isDestroyed() && !activity.isFinishing() ) publicAlertDialog.show();
    }

    /**
     * Uses the password layout: message is shown as the title, no message body is set, the cancel
     * button is hidden, and input from the code view is reported to inputListener.
     */
    public void showAlertPasswordDialog( String message , CodeTextView.InputListener inputListener, Activity activity, String confirmText, View.OnClickListener confirmButtonListener ) {
        if( publicAlertDialog != null ) {
            dismissDialog();
            publicAlertDialog = null;
        }
        publicAlertDialog = new PublicAlertDialog( activity, R.layout.dialog_password, R.style.dialog , true );
        if( !TextUtils.isEmpty(message) ) publicAlertDialog.setDialogTitle(message);
        publicAlertDialog.setConfirmButton(confirmText);
        publicAlertDialog.setConfirmButtonListener( confirmButtonListener );
        publicAlertDialog.setCanceledOnTouchOutside(false);
        publicAlertDialog.hideCancel();//隐藏
        publicAlertDialog.setTextCodeListener(inputListener);
        if( activity != null && !activity.isDestroyed() && !activity.isFinishing() ) publicAlertDialog.show();
        // Runs after the guard whether or not show ran.
        DeviceInfoUtil.openInputMethod(activity);
    }

    /**
     * 提示框，两个可点击的按钮
     */
    public void showAlertDialog( String message, String title, Activity activity, String confirmText, String cancelText, View.OnClickListener confirmButtonListener, View.OnClickListener cancelButtonListener ) {
        if( publicAlertDialog != null ) {
            dismissDialog();
            publicAlertDialog = null;
        }
        publicAlertDialog = new PublicAlertDialog( activity, R.layout.dialog_publicalert, R.style.dialog , true );
        if( !TextUtils.isEmpty(title) ) publicAlertDialog.setDialogTitle(title);
        publicAlertDialog.setMessage(message);
        publicAlertDialog.setConfirmButton(confirmText);
        publicAlertDialog.setCancelButton(cancelText);
        publicAlertDialog.setConfirmButtonListener( confirmButtonListener );
        publicAlertDialog.setCancelButtonListener( cancelButtonListener );
        publicAlertDialog.setCanceledOnTouchOutside(false);
        if( activity != null && !activity.isDestroyed() && !activity.isFinishing() ) publicAlertDialog.show();
    }

    /**
     * 提示框，两个可点击的按钮
     */
    public void showAlertDialog( String message, String title, Activity activity, View.OnClickListener confirmButtonListener, View.OnClickListener cancelButtonListener ) {
        if( publicAlertDialog != null ) {
            dismissDialog();
            publicAlertDialog = null;
        }
        publicAlertDialog = new PublicAlertDialog( activity, R.layout.dialog_publicalert, R.style.dialog , true );
        if( !TextUtils.isEmpty(title) ) publicAlertDialog.setDialogTitle(title);
        publicAlertDialog.setMessage(message);
        publicAlertDialog.setConfirmButtonListener( confirmButtonListener );
        publicAlertDialog.setCancelButtonListener( cancelButtonListener );
        publicAlertDialog.setCanceledOnTouchOutside(false);
        if( activity != null && !activity.isDestroyed() && !activity.isFinishing() ) publicAlertDialog.show();
    }

    /**
     * 释放此Dialog
     */
    public void dismissDialog() {
        // Only dismisses a dialog that is showing, and ignores any exception; the field is not
        // cleared here, so the next show call does that.
        if( null != publicAlertDialog && publicAlertDialog.isShowing() ) {
            try {
                publicAlertDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

}
