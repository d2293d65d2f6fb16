/*
 * Screen where the user types the mobile number that a collectible is transferred to. It reads the
 * ProductBean from the key_object extra. It keeps the confirm button enabled only while the typed
 * text passes PCUtil.isMobileNO. On confirm, it hands the number field to
 * ObjectPresenterImpl.exchangeObject, which runs the password dialog and the requests.
 */
package com.dradenex.nft.object.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.common.bean.ProductBean;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.common.utily.PCUtil;
import com.dradenex.nft.core.base.view.BaseTitleActivity;
import com.dradenex.nft.object.R;
import com.dradenex.nft.object.databinding.ActivityObjectTradeBinding;
import com.dradenex.nft.object.presenter.IObjectPresenter;
import com.dradenex.nft.object.presenter.ObjectPresenterImpl;

/**
 * 转赠
 */
@Route(path = RouterConstant.EXCHANGE_OBJECT_ACTIVITY)
public class ExchangeObjectActivity extends BaseTitleActivity {
    private ActivityObjectTradeBinding binding;
    private IObjectPresenter objectPresenter;
    private ProductBean productBean;

    @Override
    public View setLayout() {
        binding = ActivityObjectTradeBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setBarTitle(R.string.exchange_object);
        Intent intent = getIntent();
        if (intent != null) {
            // productBean stays null when the intent carries no key_object extra.
            productBean = intent.getParcelableExtra("key_object");
        }
        objectPresenter = new ObjectPresenterImpl();

        // Every edit of the number field re-runs detectContent, so the button state always follows
        // the current text.
        binding.textMobile.addTextChangedListener(textWatcher);
        setClick();
    }

    public void setClick() {
        binding.btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field itself is passed, so the presenter reads and trims its text at click
                // time.
                objectPresenter.exchangeObject((Activity) context, productBean, binding.textMobile);
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            detectContent();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Non-empty text that isMobileNO accepts enables the button with shape_btn, and anything else
     * disables it with the gray shape; empty text never reaches isMobileNO.
     */
    private void detectContent() {
        String mobile = binding.textMobile.getText().toString();
        if (!TextUtils.isEmpty(mobile) && PCUtil.isMobileNO(mobile)) {
            binding.btnEnsure.setEnabled(true);
            binding.btnEnsure.setBackgroundResource(R.drawable.shape_btn);
        } else {
            binding.btnEnsure.setEnabled(false);
            binding.btnEnsure.setBackgroundResource(R.drawable.shape_btn_gray);
        }

    }
}
