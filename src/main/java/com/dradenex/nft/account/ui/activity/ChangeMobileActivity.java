/*
 * Screen for moving the account to a new mobile number: the user types a number and a verification
 * code, and the presenter sends the code and performs the change. One TextWatcher on both fields
 * re-runs detectContent on each edit, so the two buttons are always judged against both current
 * values. The model and presenter are created in initView, and onDestroy calls the presenter's
 * exitActivity before the base class is torn down.
 */
package com.dradenex.nft.account.ui.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.account.R;
import com.dradenex.nft.account.databinding.ActivityChangeMobileBinding;
import com.dradenex.nft.account.model.AccountModelImpl;
import com.dradenex.nft.account.model.IAccountModel;
import com.dradenex.nft.account.presenter.AccountPresenterImpl;
import com.dradenex.nft.account.presenter.IAccountPresenter;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.common.utily.PCUtil;
import com.dradenex.nft.core.base.view.BaseTitleActivity;

@Route(path = RouterConstant.EXCHANGE_MOBILE)
public class ChangeMobileActivity extends BaseTitleActivity {
    IAccountModel accountModel;
    IAccountPresenter accountPresenter;
    /**
     * Set in setLayout and read by every other method, so setLayout must run before initView.
     */
    private ActivityChangeMobileBinding binding;

    @Override
    public View setLayout() {
        binding = ActivityChangeMobileBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setBarTitle(R.string.change_mobiel);
        // The click listeners read accountPresenter only when clicked, not when registered, so
        // creating the presenter on the next lines still works.
        setClick();
        accountModel = new AccountModelImpl();
        accountPresenter = new AccountPresenterImpl(accountModel);
    }

    public void setClick() {
        binding.btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求验证码
                accountPresenter.sendLoginCode(context, binding.textMobile, binding.btnSendCode);
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //换绑手机号
                accountPresenter.exchangeMobile((Activity) context, binding.textMobile, binding.textCode);
            }
        });
        // Both fields share one watcher, so an edit in either field re-evaluates both buttons.
        binding.textMobile.addTextChangedListener(textWatcher);
        binding.textCode.addTextChangedListener(textWatcher);
    }

    /**
     * Applies two separate rules. Send-code needs only a number that passes PCUtil.isMobileNO.
     * Confirm also needs a non-empty code. For example, a passing number with an empty code field
     * enables send-code and leaves confirm disabled. This runs only on text changes, so until the
     * first edit the buttons keep the state set in the layout.
     */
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
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code) && PCUtil.isMobileNO(mobile)) {
            binding.btnConfirm.setEnabled(true);
            binding.btnConfirm.setBackgroundResource(R.drawable.shape_btn);
        } else {
            binding.btnConfirm.setEnabled(false);
            binding.btnConfirm.setBackgroundResource(R.drawable.shape_btn_gray);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is told to exit before super.onDestroy, while the activity is still
        // intact.
        accountPresenter.exitActivity();
        super.onDestroy();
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
            // By this callback the field already holds the new text, so detectContent reads the
            // current values.
            detectContent();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
