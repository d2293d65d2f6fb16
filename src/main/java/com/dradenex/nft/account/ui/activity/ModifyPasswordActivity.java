/*
 * Three-step password change using three CodeTextView inputs for the old, new and confirmed
 * password, each in its own layout. Only one layout is shown at a time. Each field's finishInput
 * moves forward a step. startInput on the new and confirm fields moves back a step and restores
 * the earlier field's selection after 500 ms. When the confirm field finishes, all three views go
 * to the presenter's modifyPassword. The keyboard is opened 200 ms after initView.
 */
package com.dradenex.nft.account.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.account.databinding.ActivityModifyPasswordBinding;
import com.dradenex.nft.account.presenter.AccountPresenterImpl;
import com.dradenex.nft.account.presenter.IAccountPresenter;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.common.widget.CodeTextView;
import com.dradenex.nft.core.base.view.BaseTitleActivity;
import com.dradenex.nft.core.utils.DeviceInfoUtil;

@Route(path = RouterConstant.MODIFY_PASSWORD)
public class ModifyPasswordActivity extends BaseTitleActivity {
    private ActivityModifyPasswordBinding binding;
    /**
     * Built with the no-argument constructor; this screen keeps no model of its own.
     */
    private IAccountPresenter accountPresenter;

    @Override
    public void initView() {
        accountPresenter = new AccountPresenterImpl();
        setOnClick();
        // Posted on the view so the keyboard opens on the UI thread 200 ms later.
        binding.textOldPassword.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceInfoUtil.openInputMethod(context);
            }
        }, 200);
    }

    @Override
    public View setLayout() {
        binding = ActivityModifyPasswordBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    public void setOnClick() {
        binding.textOldPassword.setListener(new CodeTextView.InputListener() {
            @Override
            public void startInput() {

            }

            @Override
            public void finishInput(CodeTextView codeTextView) {
                // The old-password step is done, so only the new-password layout shows, with the
                // selection started in its field.
                binding.layoutOldPassword.setVisibility(View.GONE);
                binding.layoutNewPassword.setVisibility(View.VISIBLE);
                binding.textPassword.initTextSelection();
                binding.layoutConfirm.setVisibility(View.GONE);
            }
        });
        binding.textPassword.setListener(new CodeTextView.InputListener() {
            @Override
            public void startInput() {
                // Steps back to the old-password layout and, after 500 ms, puts its selection at
                // the last position.
                binding.layoutOldPassword.setVisibility(View.VISIBLE);
                binding.layoutNewPassword.setVisibility(View.GONE);
                binding.layoutConfirm.setVisibility(View.GONE);
                binding.textOldPassword.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.textOldPassword.lastTextSelection();
                    }
                }, 500);
            }

            @Override
            public void finishInput(CodeTextView codeTextView) {
                binding.layoutOldPassword.setVisibility(View.GONE);
                binding.layoutNewPassword.setVisibility(View.GONE);
                // Advances to the confirm layout, the only one visible, and starts the selection
                // there.
                binding.layoutConfirm.setVisibility(View.VISIBLE);
                binding.textPasswordConfirm.initTextSelection();
            }
        });
        binding.textPasswordConfirm.setListener(new CodeTextView.InputListener() {
            @Override
            public void startInput() {
                // Steps back to the new-password layout and restores its selection after 500 ms.
                binding.layoutOldPassword.setVisibility(View.GONE);
                binding.layoutNewPassword.setVisibility(View.VISIBLE);
                binding.layoutConfirm.setVisibility(View.GONE);
                binding.textPassword.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.textPassword.lastTextSelection();
                    }
                }, 500);
            }

            @Override
            public void finishInput(CodeTextView codeTextView) {
                // Reached only after the confirm field finishes; the presenter reads all three
                // values from the views.
                accountPresenter.modifyPassword(context, binding.textOldPassword, binding.textPassword, binding.textPasswordConfirm);
            }
        });
        // Runs after all three listeners are set, so the first step starts with its callbacks
        // already in place.
        binding.textOldPassword.initTextSelection();
    }
}
