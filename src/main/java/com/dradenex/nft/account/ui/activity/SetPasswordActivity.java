/*
 * Drives a three-step flow that sets a password after a code check. The code field's finishInput
 * hands the field to the presenter's checkCode. A non-null response stores its ctxId and swaps to
 * the password layout. Finishing the password field shows the confirm layout. Finishing the
 * confirm field passes ctxId and both fields to setPassword. Each step's layout is shown by
 * toggling the visibility of layoutSetCode, layoutSetPassword and layoutConfirm so that only one
 * is visible at a time.
 */
package com.dradenex.nft.account.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.account.databinding.ActivitySetPasswordBinding;
import com.dradenex.nft.account.presenter.AccountPresenterImpl;
import com.dradenex.nft.account.presenter.IAccountPresenter;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.common.response.CodeCheckResponse;
import com.dradenex.nft.common.widget.CodeTextView;
import com.dradenex.nft.core.base.view.BaseTitleActivity;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.core.utils.DeviceInfoUtil;

@Route(path = RouterConstant.SET_PASSWORD)
public class SetPasswordActivity extends BaseTitleActivity {
    private ActivitySetPasswordBinding binding;
    private IAccountPresenter accountPresenter;
    /**
     * Filled only by a non-null code check response and null before that; setPassword receives
     * whatever value it holds when the confirm field finishes.
     */
    private String ctxId;

    @Override
    public void initView() {
        accountPresenter = new AccountPresenterImpl();
        // Reads Constant.userBean.phoneNumber directly, so userBean must already be set when this
        // screen opens.
        binding.textCodeHint.setText("我们已向" + Constant.userBean.phoneNumber + "发送验证码，请注意查收");
        setOnClick();
        // The keyboard is opened 200 ms after set-up through a post on the code field, not within
        // initView itself.
        binding.textCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceInfoUtil.openInputMethod(context);
            }
        }, 200);
    }

    @Override
    public View setLayout() {
        // initView and setOnClick both read binding, so they rely on this inflation having run
        // before them.
        binding = ActivitySetPasswordBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    public void setOnClick() {
        binding.textCode.setListener(new CodeTextView.InputListener() {
            @Override
            public void startInput() {
            }

            @Override
            public void finishInput(CodeTextView editText) {
                // The whole code field is passed, so the presenter reads the entered digits itself
                // and reports back through the listener.
                accountPresenter.checkCode(context, binding.textCode, new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        CodeCheckResponse response = (CodeCheckResponse) o;
                        // A wrong code arrives with null data and keeps the code step.
                        if (response == null) {
                            return;
                        }
                        // ctxId is saved before the layouts switch, so it is already set by the
                        // time the confirm step can call setPassword.
                        ctxId = response.ctxId;
                        binding.layoutSetPassword.setVisibility(View.VISIBLE);
                        binding.layoutSetCode.setVisibility(View.GONE);
                        binding.layoutConfirm.setVisibility(View.GONE);
                        DeviceInfoUtil.openInputMethod(context);
                    }
                });
            }
        });
        binding.textPassword.setListener(new CodeTextView.InputListener() {
            @Override
            public void startInput() {
                // Starting input in the password field brings the code layout back and, 200 ms
                // later, moves the code field's selection to its end.
                binding.layoutSetCode.setVisibility(View.VISIBLE);
                binding.layoutSetPassword.setVisibility(View.GONE);
                binding.layoutConfirm.setVisibility(View.GONE);
                binding.textCode.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.textCode.lastTextSelection();
                    }
                }, 200);
            }

            @Override
            public void finishInput(CodeTextView editText) {
                // A finished password hides both other layouts and shows only the confirm step;
                // nothing is checked here.
                binding.layoutSetPassword.setVisibility(View.GONE);
                binding.layoutSetCode.setVisibility(View.GONE);
                binding.layoutConfirm.setVisibility(View.VISIBLE);
            }
        });
        binding.textPasswordConfirm.setListener(new CodeTextView.InputListener() {
            @Override
            public void startInput() {
                // Starting input in the confirm field returns to the password layout and moves
                // that field's selection to its end after 200 ms.
                binding.layoutSetCode.setVisibility(View.GONE);
                binding.layoutSetPassword.setVisibility(View.VISIBLE);
                binding.layoutConfirm.setVisibility(View.GONE);
                binding.textPassword.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.textPassword.lastTextSelection();
                    }
                }, 200);
            }

            @Override
            public void finishInput(CodeTextView editText) {
                // Both password fields are handed over as views, so any comparison or validation
                // of them happens in the presenter.
                accountPresenter.setPassword(context, ctxId, binding.textPassword, binding.textPasswordConfirm);
            }
        });
        // Runs after all three listeners are attached, preparing the code field's selection for
        // the first step.
        binding.textCode.initTextSelection();
    }
}
