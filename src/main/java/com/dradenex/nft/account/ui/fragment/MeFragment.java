/*
 * Shows the profile tab and routes its entries to other screens. isLogin starts from whether
 * Constant.userBean exists and is then flipped by "login" and "logout" EventBus events. Each
 * change redraws the header through initHeadView. A "modify_userinfo" event redraws the header
 * without changing the flag. The head, order and exchange entries pass isLogin to the presenter,
 * while the other entries ignore it. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.dradenex.nft.account.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dradenex.nft.account.R;
import com.dradenex.nft.account.databinding.FragmentMeBinding;
import com.dradenex.nft.account.presenter.AccountPresenterImpl;
import com.dradenex.nft.account.presenter.IAccountPresenter;
import com.dradenex.nft.common.bean.EventBusBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.utily.RouterManager;
import com.dradenex.nft.core.base.view.BaseFragment;
import com.dradenex.nft.core.imageloader.config.ScaleMode;
import com.dradenex.nft.core.imageloader.loader.ImageLoader;
import com.dradenex.nft.core.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeFragment extends BaseFragment {
    private FragmentMeBinding binding;
    private IAccountPresenter accountPresenter;
    /**
     * False until initView finds a user or a "login" event arrives; initHeadView reads fields of
     * Constant.userBean whenever this is true.
     */
    private boolean isLogin = false;

    @Override
    protected View getLayoutView() {
        binding = FragmentMeBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so events are received for
        // the fragment's whole life, not just while its view is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // Only the presence of userBean is checked here; the flag is not re-read later except
        // through events.
        if (Constant.userBean != null) {
            isLogin = true;
        }
        accountPresenter = new AccountPresenterImpl();
        initHeadView();
        setOnClick();
    }

    @Subscribe
    public void onEvent(EventBusBean bean) {
        // Any eventBusType other than these three strings is ignored by this subscriber.
        if (bean.eventBusType.equals("login")) {
            isLogin = true;
            initHeadView();
        } else if (bean.eventBusType.equals("logout")) {
            isLogin = false;
            initHeadView();
        } else if (bean.eventBusType.equals("modify_userinfo")) {
            // Redraws from whatever Constant.userBean holds now, without changing isLogin.
            initHeadView();
        }
    }

    public void initHeadView() {
        // With isLogin true, nickName, Address and avatar are read from Constant.userBean, so it
        // must be non-null in that state.
        if (isLogin) {
            binding.layoutInfo.setVisibility(View.VISIBLE);
            binding.textUsername.setText(Constant.userBean.nickName);
            binding.textUserAddress.setText(Constant.userBean.Address);
            // The placeholder is shown until the avatar url loads; the image is fitted centred
            // into the head view.
            ImageLoader.with(activity)
                    .url(Constant.userBean.avatar)
                    .placeHolder(R.mipmap.icon_moren)
                    .scale(ScaleMode.FIT_CENTER)
                    .into(binding.imageUserHead);
        } else {
            // When logged out, the info block is hidden and the name text shows the please-logon
            // string instead.
            binding.layoutInfo.setVisibility(View.GONE);
            binding.textUsername.setText(R.string.please_logon);
        }
    }

    public void setOnClick() {
        binding.layoutHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter receives isLogin here and for the order and exchange entries;
                // notice, setting and about-us are opened without it.
                accountPresenter.toEditInfo(isLogin);
            }
        });
        binding.btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountPresenter.toMyOrder(isLogin);
            }
        });
        binding.btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountPresenter.toMyExchange(isLogin);
            }
        });
        binding.btnNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountPresenter.toMyNotice();
            }
        });
        binding.btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountPresenter.toSetting();
            }
        });
        binding.btnAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountPresenter.toAboutUs();
            }
        });
        binding.btnPlocy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.goPlocy();
            }
        });
        binding.btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Help is the only entry that passes the hosting activity to the presenter.
                accountPresenter.toHelp(activity);
            }
        });
        binding.imageCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the user's Address to the clipboard under the label "address" and
                // confirms with a short toast.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("address", Constant.userBean.Address));
                ToastUtil.showShort(activity, R.string.copy_success);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from calling onEvent on a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
