/*
 * Shows a centered consent dialog whose text holds two clickable spans that open web pages through
 * RouterManager. Back and outside touch can't dismiss it, so it closes only through its two
 * buttons. Accepting calls SpUtily.setPlocy, dismisses the dialog and then notifies the
 * PrivacyListener. Declining dismisses it and calls finishAllActivityAndExit on the AppManager.
 * Each createDialog call builds a new Dialog and stores it in dialog.
 */
package com.dradenex.nft.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dradenex.nft.common.R;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.utily.RouterManager;
import com.dradenex.nft.common.utily.SpUtily;
import com.dradenex.nft.core.app.AppManager;

/**
* 功能：弹窗
*/
public class PrivacyDialog {

    private Dialog dialog;

    public void createDialog(Context context, PrivacyListener listener) {
        dialog = new Dialog(context, R.style.Theme_Design_BottomSheetDialog);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom); //添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The content is set after show(), and views are looked up only after this call, because
        // findViewById needs the layout in place.
        dialog.setContentView(R.layout.dialog_privacy);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        TextView tv_dismiss = dialog.findViewById(R.id.tv_dismiss);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        String content = context.getResources().getString(R.string.privacy_content);
        SpannableString spannableInfo = new SpannableString(content);
        // The span ranges are fixed character offsets, so they must line up with the text of
        // privacy_content. The first span opens Constant.PRIVACY and the second opens
        // Constant.AGREEMENT.
        spannableInfo.setSpan(new TextClick(  true, context), 82, 88, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableInfo.setSpan(new TextClick(  false, context), 89, 95, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_content.setText(spannableInfo);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtily.setPlocy();
                dialog.dismiss();
                // The listener may be null; the dialog still closes either way.
                if (listener != null) {
                    listener.success();
                }
            }
        });
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不同意
                dialog.dismiss();
                AppManager.getAppManager().finishAllActivityAndExit(context);
            }
        });
    }

    private class TextClick extends ClickableSpan {

        private boolean isPlocy = false;
        private Context context;

        public TextClick (boolean isPlocy, Context context) {
            this.isPlocy = isPlocy;
            this.context = context;
        }

        @Override                                             //可以监听点击事件的方法
        public void onClick(View widget) {
            if (isPlocy) {
                RouterManager.goWebView( Constant.PRIVACY, "隐私政策");
            } else {
                RouterManager.goWebView( Constant.AGREEMENT, "用户协议");
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {                                //文字颜色
            // Link text is drawn white; super is not called, so the default link colour and
            // underline are not applied.
            ds.setColor(Color.WHITE);
        }
    }


    public interface PrivacyListener {
        void success();
    }


}
