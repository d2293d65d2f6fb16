/*
 * Loading dialog whose only content is an image that spins continuously. createDialog builds it
 * with its own theme, starts the rotation on the image before the dialog is shown, and keeps it
 * open when the user touches outside it. dismiss catches any exception from the platform's
 * dismissal and prints it instead of passing it on.
 */
package com.dradenex.nft.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.dradenex.nft.core.R;

public class CustomProgressDialog extends Dialog {

    private Context context = null;

    public CustomProgressDialog(Context context) {
        super(context);
        this.context = context;
    }


    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }


    public static CustomProgressDialog createDialog(Context context) {

        CustomProgressDialog customProgressDialog = new CustomProgressDialog(context,
                R.style.CustomProgressDialog);

        View inflate = View.inflate(context, R.layout.view_customprogressdialog, null);

        ImageView view = inflate.findViewById(R.id.loadingImageView);


        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.progress_round);

        // A linear interpolator keeps the spin at a constant speed instead of easing in and out on
        // each turn.
        LinearInterpolator lin = new LinearInterpolator();

        loadAnimation.setInterpolator(lin);

        view.startAnimation(loadAnimation);

        customProgressDialog.setContentView(inflate);

        WindowManager.LayoutParams attributes = customProgressDialog.getWindow().getAttributes();

        attributes.gravity = Gravity.CENTER;

        // Outside taps do not close the dialog, but setCancelable is left at its default, so the
        // back key can still cancel it.
        customProgressDialog.setCanceledOnTouchOutside(false);

        return customProgressDialog;
    }


    /**
     * Overridden with an empty body, so focus changes trigger nothing here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }


    @Override
    public void dismiss() {

        // Any exception from dismissing is printed to the stack trace and swallowed, so callers
        // never see it.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
