/*
 * Hosts the app's three main tabs and the exit confirmation. init registers with EventBus, then
 * initTabBar restores the saved user into Constant.userBean and adds the index, object and mine
 * tabs, each with a fragment and an indicator built by initTabItem. init then asks UpdateManager
 * to check for an update. The back key first closes an open sign dialog and otherwise asks before
 * exiting the whole app. The EventBus registration made in init is released in onDestroy.
 */
package com.dradenex.nft.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.R;
import com.dradenex.nft.account.ui.fragment.MeFragment;
import com.dradenex.nft.common.bean.EventBusBean;
import com.dradenex.nft.common.bean.UserBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.common.utily.PublicDialogUtils;
import com.dradenex.nft.common.utily.SpUtily;
import com.dradenex.nft.common.utily.TabManager;
import com.dradenex.nft.common.utily.UpdateManager;
import com.dradenex.nft.core.app.AppManager;
import com.dradenex.nft.core.base.view.BaseActivity;
import com.dradenex.nft.core.utils.GsonUtil;
import com.dradenex.nft.core.utils.LibUtil;
import com.dradenex.nft.databinding.ActivityMainBinding;
import com.dradenex.nft.object.ui.fragment.IndexFragment;
import com.dradenex.nft.object.ui.fragment.ObjectFragment;
import com.dradenex.nft.score.utily.SignHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = RouterConstant.MAIN_INDEX)
public class MainActivity extends BaseActivity implements TabManager.ChangeTab {
    private ActivityMainBinding binding;
    /**
     * These strings are the tab tags passed to newTabSpec.
     */
    private String index = "index";
    private String object = "object";
    private String mine = "mine";
    private TabManager tabManager;

    @Override
    protected View getLayoutView() {
        binding = ActivityMainBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //注册eventBus
        EventBus.getDefault().register(this);
        initTabBar();
        UpdateManager.getInstance().checkUpdate(this);
    }


    public void initTabBar() {
        // The user is stored as a JSON string. An empty value leaves Constant.userBean untouched,
        // and a parse exception is printed and also leaves it unchanged.
        String userInfo = SpUtily.getUserinfo();
        try {
            if (!TextUtils.isEmpty(userInfo)) {
                Constant.userBean = (UserBean) GsonUtil.StringToObject(userInfo, UserBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // TabHost requires setup before any tab is added when the host is loaded from a layout.
        binding.tabhost.setup();
        // The manager is created once and reused, but the three addTab calls below run every time
        // this method is called.
        if (tabManager == null) {
            tabManager = new TabManager(this, null, binding.tabhost, android.R.id.tabcontent, context,this);
        }
        tabManager.addTab(binding.tabhost.newTabSpec(index).setIndicator(initTabItem(R.drawable.index_tabstyle, R.string.index)), new IndexFragment(), null);
        tabManager.addTab(binding.tabhost.newTabSpec(object).setIndicator(initTabItem(R.drawable.object_tabstyle, R.string.object)), new ObjectFragment(), null);
        tabManager.addTab(binding.tabhost.newTabSpec(mine).setIndicator(initTabItem(R.drawable.mine_tabstyle, R.string.mine)), new MeFragment(), null);
        // Index 0 is the first tab added, so the app opens on the index tab.
        binding.tabhost.setCurrentTab(0);
    }


    @Override
    public void onTabChanged(String tabId) {

    }

    @Subscribe()
    public void onEvent(EventBusBean event) {
        if (event.eventBusType.equals("login")
                || event.eventBusType.equals("verify")) {

        } else if (event.eventBusType.equals("logout")) {

        }
    }

    @Override
    public void onBackPressed() {
        // A showing sign dialog takes the back press for itself, so one press only closes that
        // dialog.
        if (SignHelper.getInstance().isDialogShowing()){
            SignHelper.getInstance().dismissDialog();
        }else {
            String exitSure = LibUtil.getContext().getResources().getString(R.string.logout_ensure);
            String info = LibUtil.getContext().getResources().getString(R.string.logout_ensure_info);
            String stay = LibUtil.getContext().getResources().getString(R.string.stay_in);
            String exit = LibUtil.getContext().getResources().getString(R.string.logout_index);

            // The strings come from the context held by LibUtil rather than from this activity.
            // The first listener only closes the dialog, while the second calls
            // finishAllActivityAndExit and then closes the dialog.
            PublicDialogUtils.getInstance().showAlertDialog(info, exitSure, this,
                    stay, exit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PublicDialogUtils.getInstance().dismissDialog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppManager.getAppManager().finishAllActivityAndExit(context);
                            PublicDialogUtils.getInstance().dismissDialog();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        //取消注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * 初始化tab项
     *
     * @param iconId 图标的id
     * @param descId 文字的id
     * @return 返回 tab项
     */
    public RelativeLayout initTabItem(int iconId, int descId) {
        // Stays null if inflating or filling the layout throws; the exception is printed and null
        // is returned.
        RelativeLayout layout = null;
        try {
            // Inflated without a parent; the tab host attaches it when the view is used as a tab
            // indicator.
            layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.tab_item, null);
            ImageView tabIcon = layout.findViewById(R.id.item_icon);
            TextView tabName = layout.findViewById(R.id.item_name);
            String strName = context.getResources().getString(descId);
            tabName.setText(strName);
            // The icon drawable is applied as the background of the image view, not as its image
            // source.
            tabIcon.setBackgroundResource(iconId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return layout;
    }
}
