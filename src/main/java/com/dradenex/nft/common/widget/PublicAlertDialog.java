/*
 * A Dialog whose content layout and style come from the caller, sized 260dp wide and centered. The
 * constructors set the content view, so the setters work right after construction. Each setter
 * finds its view by id in that layout, so the layout must contain the id it touches. The String
 * and spanned overloads differ only in the type passed to setText. setTextCodeListener and
 * getText_password reach a CodeTextView with id text_password for code entry.
 */
package com.dradenex.nft.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dradenex.nft.common.R;

/**
* 功能：AlertDialog
*/
public class PublicAlertDialog extends Dialog {

    /**
     * Width in dp, scaled to pixels by screen density in the constructors.
     */
    private int default_width = 260;
    View.OnClickListener confirmBtnListener, LeftBtnListener, rightBtnListener;

    String message;
    boolean hasTwoButton = false;
    public EditText editText;
    public  CodeTextView text_password;

    public void setTextCodeListener(CodeTextView.InputListener listener) {
        // Looks the view up by id on each call instead of using the text_password field.
        CodeTextView text_password = findViewById(R.id.text_password);
        text_password.setListener(listener);
    }

    public CodeTextView getText_password(){
        return findViewById(R.id.text_password);
    }

    public void setConfirmButton(String text) {
        Button button = findViewById(R.id.btn_confirm);
        button.setText(text);
    }
    public void setConfirmButton(SpannedString text) {
        Button button = findViewById(R.id.btn_confirm);
        button.setText(text);
    }


    public void setConfirmButtonListener(View.OnClickListener listener) {
        View button = findViewById(R.id.btn_confirm);
        button.setOnClickListener(listener);
    }

    public void setCancelButtonListener(View.OnClickListener listener) {
        View button = findViewById(R.id.btn_cancle);
        button.setOnClickListener(listener);
    }

    /**
     * GONE removes the button from the layout, not just from sight.
     */
    public void hideCancel() {
        View button = findViewById(R.id.btn_cancle);
        button.setVisibility(View.GONE);
    }

    public void setCancelButton(String text) {
        Button button = findViewById(R.id.btn_cancle);
        button.setText(text);
    }

    public void setMessage(String text) {
        TextView textView = findViewById(R.id.dialog_message_tv);
        textView.setText(text);
    }

    public void setMessage(SpannableString text) {
        TextView textView = findViewById(R.id.dialog_message_tv);
        textView.setText(text);
    }

    public void setMessage(Spanned text) {
        TextView textView = findViewById(R.id.dialog_message_tv);
        textView.setText(text);
    }

    public void setDialogTitle(String text) {
        TextView textView = findViewById(R.id.dialog_title);
        textView.setText(text);
    }

    public void setDialogTitle(SpannableString text) {
        TextView textView = findViewById(R.id.dialog_title);
        textView.setText(text);
    }

    /**
     * 初始化弹窗
     *
     * @param context    上下文对象
     * @param layoutResID 布局文件资源id
     * @param styleResID  弹窗的样式资源id
     * @param cancelable  未使用
     */
    public PublicAlertDialog(Context context, int layoutResID, int styleResID, boolean cancelable) {
        super(context, styleResID);
        setContentView(layoutResID);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // At density 3 the window is 260 * 3 = 780 px wide; the int cast drops any fraction.
        lp.width = (int) (default_width * getDensity(context)); // 宽度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 初始化弹窗
     *
     * @param context
     * @param layoutResID
     * @param styleResID
     */
    public PublicAlertDialog(Context context, int layoutResID, int styleResID, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, styleResID);
        // Back-key and outside-touch dismissal follow the two flags passed in.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setContentView(layoutResID);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (default_width * getDensity(context)); // 宽度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Returns pixels per dp from the context's display metrics, for example 2.0 on a 320dpi
     * screen.
     */
    private float getDensity(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.density;
    }
}
