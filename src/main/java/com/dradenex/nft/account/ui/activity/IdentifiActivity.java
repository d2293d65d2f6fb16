/*
 * Identity check screen. initView masks the user's stored phone number and appends it in white to
 * the layout's label text. It then wires the button to send the name and ID-card fields to the
 * presenter's requestIdentify. One TextWatcher on both fields enables the button only while both
 * are non-empty.
 */
package com.dradenex.nft.account.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.account.R;
import com.dradenex.nft.account.databinding.ActivityIdentifiyBinding;
import com.dradenex.nft.account.model.AccountModelImpl;
import com.dradenex.nft.account.model.IAccountModel;
import com.dradenex.nft.account.presenter.AccountPresenterImpl;
import com.dradenex.nft.account.presenter.IAccountPresenter;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.core.base.view.BaseTitleActivity;

@Route(path = RouterConstant.IDENTIFY)
public class IdentifiActivity extends BaseTitleActivity {
    private IAccountModel accountModel;
    private IAccountPresenter accountPresenter;
    private ActivityIdentifiyBinding binding;

    @Override
    public View setLayout() {
        binding = ActivityIdentifiyBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void initView() {
        accountModel = new AccountModelImpl();
        accountPresenter = new AccountPresenterImpl(accountModel);
        // Keeps the first 3 and the last 4 of 11 characters. For example, "12345678901" becomes
        // "123xxxx8901". A number shorter than 11 characters makes substring throw.
        String phone = Constant.userBean.phoneNumber.substring(0, 3) + "xxxx" + Constant.userBean.phoneNumber.substring(7, 11);
        // Trimmed so the masked number follows the label directly, and so the span start below
        // equals the label's length.
        String firstString = binding.textMobileInfo.getText().toString().trim();
        SpannableString spanString = new SpannableString(firstString + phone);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
        // The span starts where the label ends and covers 11 characters. That is the masked
        // number, and it reaches exactly to the end only because the masked form is always 11
        // long.
        spanString.setSpan(span, firstString.length(), firstString.length() + 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.textMobileInfo.setText(spanString);
        setClick();
        // The watchers are added after setup, so the button keeps its layout state until the first
        // edit.
        binding.textName.addTextChangedListener(textWatcher);
        binding.textCrad.addTextChangedListener(textWatcher);
    }

    public void setClick() {
        binding.btnIdentify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter gets the EditTexts themselves and reads the values there.
                accountPresenter.requestIdentify((Activity) context, binding.textName, binding.textCrad);
            }
        });
    }

    private void detectContent() {
        String name = binding.textName.getText().toString();
        String idCard = binding.textCrad.getText().toString();
        // Only emptiness is checked here; any format rule for the ID number is left to the
        // presenter.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)) {
            binding.btnIdentify.setEnabled(true);
            binding.btnIdentify.setBackgroundResource(R.drawable.shape_btn);
        } else {
            binding.btnIdentify.setEnabled(false);
            binding.btnIdentify.setBackgroundResource(R.drawable.shape_btn_gray);
        }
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
}
