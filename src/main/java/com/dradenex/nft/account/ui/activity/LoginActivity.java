/*
 * Login screen using a mobile number and verification code, built on BaseActivity rather than the
 * title base. init creates the model and presenter, then sets up the policy text with two
 * clickable spans, then the buttons and watchers. Login is enabled only when the number passes
 * PCUtil.isMobileNO, a code is entered and the policy flag is set. The flag is flipped through the
 * presenter's checkPlocy. onDestroy calls the presenter's exitActivity, and the status bar is set
 * to dark mode on the black_bg color.
 */
package com.dradenex.nft.account.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.account.R;
import com.dradenex.nft.account.databinding.ActivityLoginBinding;
import com.dradenex.nft.account.model.AccountModelImpl;
import com.dradenex.nft.account.model.IAccountModel;
import com.dradenex.nft.account.presenter.AccountPresenterImpl;
import com.dradenex.nft.account.presenter.IAccountPresenter;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.common.utily.PCUtil;
import com.dradenex.nft.core.base.view.BaseActivity;
import com.dradenex.nft.core.utils.StatusBarUtil;

@Route(path = RouterConstant.LOGIN)
public class LoginActivity extends BaseActivity {
    IAccountModel accountModel;
    IAccountPresenter accountPresenter;
    /**
     * Starts true, so the policy counts as accepted until the user toggles it. After that it holds
     * whatever checkPlocy returns.
     */
    private boolean isSelected = true;
    private ActivityLoginBinding binding;

    @Override
    protected View getLayoutView() {
        binding = ActivityLoginBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        accountModel = new AccountModelImpl();
        accountPresenter = new AccountPresenterImpl(accountModel);
        initView();
        initClick();
    }

    public void initView() {
        String description = getResources().getString(R.string.plocy_info);
        SpannableString mSpannableString = new SpannableString(description);
        // The spans use fixed character offsets into R.string.plocy_info: indexes 8 to 11 open the
        // policy, and 14 to the end open the privacy page. The text must match these offsets, and
        // a string shorter than 14 characters makes setSpan throw.
        mSpannableString.setSpan(new TextClick(true), 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(new TextClick(false), 14, description.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.textPlocy.setText(mSpannableString);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        binding.textPlocy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void initClick() {
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button calls the presenter's exit instead of finishing the activity
                // directly.
                accountPresenter.exit((Activity) context);
            }
        });
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountPresenter.login((Activity) context, binding.textMobile, binding.textCode);
            }
        });
        binding.btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountPresenter.sendLoginCode(context, binding.textMobile, binding.btnSendCode);
            }
        });
        binding.btnCheckPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the policy does not change any text, so the watcher stays silent and
                // detectContent must be called here.
                isSelected = accountPresenter.checkPlocy(isSelected, binding.btnCheckPolicy);
                detectContent();
            }
        });
        binding.textMobile.addTextChangedListener(textWatcher);
        binding.textCode.addTextChangedListener(textWatcher);
    }

    private void detectContent() {
        String mobile = binding.textMobile.getText().toString();
        String code = binding.textCode.getText().toString();
        if (!TextUtils.isEmpty(mobile) && PCUtil.isMobileNO(mobile)) {
            binding.btnSendCode.setEnabled(true);
            binding.btnSendCode.setBackgroundResource(R.drawable.shape_btn_normal);
            binding.btnSendCode.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            binding.btnSendCode.setEnabled(false);
            binding.btnSendCode.setBackgroundResource(R.drawable.shape_btn_dark_gray);
            binding.btnSendCode.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        }
        // Same as the send-code rule plus a non-empty code and the accepted policy flag. Unticking
        // the policy disables login even when both fields are valid.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code) && PCUtil.isMobileNO(mobile) && isSelected ) {
            binding.btnLogin.setEnabled(true);
            binding.btnLogin.setBackgroundResource(R.drawable.shape_btn);
        } else {
            binding.btnLogin.setEnabled(false);
            binding.btnLogin.setBackgroundResource(R.drawable.shape_btn_gray);
        }
    }

    @Override
    protected void onDestroy() {
        accountPresenter.exitActivity();
        super.onDestroy();
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.StatusBarDarkMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.black_bg);
    }

    /**
     * 监听输入框内容变化
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            detectContent();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private class TextClick extends ClickableSpan {
        /**
         * true routes to toCurrentPlocy, false to toPrivate.
         */
        private boolean isPlocy = false;

        public TextClick(boolean isPlocy) {
            this.isPlocy = isPlocy;
        }

        @Override
        public void onClick(View v) {
            if (isPlocy) {
                accountPresenter.toCurrentPlocy();
            } else {
                accountPresenter.toPrivate();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the span gets only the white color, without the default link
            // color and underline.
            ds.setColor(Color.WHITE);
        }
    }
}
