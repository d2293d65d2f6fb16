/*
 * Shows a tabbed order list in which four OrderListFragment pages, each built with a status
 * argument, sit in a ViewPager linked to a TabLayout. initView fills the title and fragments
 * arrays together, and the pager adapter and the tab view builder read them by index, so both
 * arrays must keep the same length and order. Each tab gets a custom text view, and a selection
 * listener switches that view between a selected and an unselected color and size.
 */
package com.dradenex.nft.order.ui;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.core.base.view.BaseTitleActivity;
import com.dradenex.nft.order.R;
import com.dradenex.nft.order.databinding.ActivityOrderBinding;
import com.dradenex.nft.order.ui.fragment.OrderListFragment;
import com.google.android.material.tabs.TabLayout;

@Route(path = RouterConstant.ORDER_ACTIVITY)
public class OrderActivity extends BaseTitleActivity {
    private ActivityOrderBinding binding;
    /**
     * Tab labels, index-aligned with fragments. getCount reads this array's length, so adding a
     * page means growing both arrays.
     */
    private String[] title = new String[4];
    private Fragment[] fragments = new Fragment[4];


    @Override
    public View setLayout() {
        binding = ActivityOrderBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void initView() {
        title[0] = getString(R.string.all_order);
        title[1] = getString(R.string.not_pay_oder);
        title[2] = getString(R.string.pay_order);
        title[3] = getString(R.string.cancle_order);
        // The status arguments 0, 1 and 2 are the orderStatus values that OrderDetailActivity
        // tests, while the first page gets -1, a value outside that set.
        fragments[0] = new OrderListFragment(-1);
        fragments[1] = new OrderListFragment(0);
        fragments[2] = new OrderListFragment(1);
        fragments[3] = new OrderListFragment(2);

        // The adapter returns the prebuilt fragments by position and supplies page titles. It is
        // set before setupWithViewPager so the tabs can be built from it.
        binding.pageOrder.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return title.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });

        // setupWithViewPager creates the tabs from the adapter, so the custom views have to be
        // applied afterwards, in the loop below.
        binding.tabOrder.setupWithViewPager(binding.pageOrder);
        binding.tabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabStyle(true, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabStyle(false, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab reapplies the selected style, so the tab's look stays the
                // same.
                setTabStyle(true, tab);
            }
        });

        //style
        for (int i = 0; i < binding.tabOrder.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabOrder.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

    }

    private void setTabStyle(boolean selected, TabLayout.Tab tab) {
        // This relies on the custom view set in initView; the tab's own text is not used.
        View v = tab.getCustomView();
        TextView textView = v.findViewById(R.id.tab_item_textView);
        if (selected) {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.title_normal));
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_gray));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_big));
        }
    }

    /**
     * Uses the same two styles as setTabStyle, so each tab's first look matches what the listener
     * later applies.
     */
    private View getTabView(int currentPosition) {
        View v = LayoutInflater.from(context).inflate(R.layout.tablayout_item, null);
        TextView textView = v.findViewById(R.id.tab_item_textView);


        if (currentPosition == 0) {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.title_normal));
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_gray));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_big));
        }

        textView.setText(title[currentPosition]);
        return v;
    }


}
