/*
 * Wraps each subclass's layout under a shared title bar. getLayoutView inflates the bar layout,
 * and init appends the subclass view from setLayout to its root. init then finds the bar views,
 * wires the left and right areas to click_left and click_right and applies the default bar style.
 * initView runs last.
 */
package com.dradenex.nft.core.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradenex.nft.core.R;
import com.dradenex.nft.core.app.AppManager;
import com.dradenex.nft.core.databinding.ActivityTitleBinding;
import com.dradenex.nft.core.utils.ResUtil;

public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * These are assigned in init; they are null before it, so the setters below cannot be called
     * from setLayout.
     */
    public LinearLayout layout_bar;
    public TextView text_title;
    public ImageView btn_left;
    public ImageView btn_right;

    private ActivityTitleBinding binding;

    @Override
    protected View getLayoutView(){
        binding = ActivityTitleBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout rootView = findViewById(R.id.rootView);
        // The child is appended after the bar inside rootView and given MATCH_PARENT on both
        // sides.
        View  mChildView = setLayout();
        //设置子控件属性
        mChildView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        //添加子控件到布局中
        rootView.addView(mChildView);
        layout_bar = findViewById(R.id.layout_bar);
        text_title = findViewById(R.id.text_title);
        btn_right = findViewById(R.id.icon_right);
        btn_left = findViewById(R.id.icon_left);
        findViewById(R.id.layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click_left();
            }
        });
        findViewById(R.id.layout_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click_right();
            }
        });
        // Defaults are applied before initView, so a subclass can change the bar in initView
        // without being overwritten.
        initLayoutBar();
        initView();
    }

    public void initLayoutBar(){
        setLayoutColor(R.color.black_bg);
        setTitleColor(R.color.white);
        setLeft(R.mipmap.nav_back);
    }

    public void click_left() {
        // Calls AppManager's no-argument finishActivity instead of finish on this instance.
        AppManager.getAppManager().finishActivity();
    }

    public void click_right() {
        
    }

    public void hideBar(){
        layout_bar.setVisibility(View.GONE);
    }

    public void setBarTitle(String title) {
        text_title.setText(title);
    }

    public void setBarTitle(int title) {
        // Takes a string resource id and resolves it through ResUtil.
        text_title.setText(ResUtil.getString(context, title));
    }

    /**
     * Overrides Activity.setTitleColor, but the argument here is a color resource id resolved
     * through ResUtil, not a color value.
     */
    @Override
    public void setTitleColor(int res) {
        text_title.setTextColor(ResUtil.getColor(context, res));
    }

    public void setLeft(int res) {
        // The icon is set as the view's background, not its image.
        btn_left.setBackgroundResource(res);
    }

    public void setRight(int res) {
        btn_right.setBackgroundResource(res);
    }

    /**
     * title bar
     * @param res color assets
     */
    public void setLayoutColor(int res) {
        layout_bar.setBackgroundResource(res);
    }

    public abstract void initView();
    /**
     * Called in init before initView, so views it returns exist when initView runs.
     */
    public abstract View setLayout();

}
