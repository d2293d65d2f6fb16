/*
 * Builds the home screen: a two-page ViewPager holding the product list and the calendar list, a
 * TabLayout bound to it with custom tab views, and a sign-in button that hands off to SignHelper.
 * Tab titles and fragments live in parallel two-slot arrays indexed by page position. The pager
 * adapter reads both arrays, the custom tab views take their text from title, and a selection
 * listener restyles each tab's text as it gains or loses selection.
 */
package com.dradenex.nft.object.ui.fragment;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dradenex.nft.core.base.view.BaseFragment;
import com.dradenex.nft.object.R;
import com.dradenex.nft.object.databinding.FragemntIndexBinding;
import com.dradenex.nft.score.utily.SignHelper;
import com.google.android.material.tabs.TabLayout;

public class IndexFragment extends BaseFragment {
    private FragemntIndexBinding binding;
    /**
     * Must stay the same length as fragments, because getCount uses title.length while getItem
     * indexes fragments.
     */
    private String[] title = new String[2];
    private Fragment[] fragments = new Fragment[2];
    @Override
    protected View getLayoutView() {
        binding = FragemntIndexBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        title[0] = getString(R.string.collections);
        title[1] = getString(R.string.next_order);

        fragments[0] = new ObjectListFragment();
        fragments[1] = new CalendarObjectFragment();

        // getItem returns the fragments built above rather than creating new ones, so each page is
        // backed by one fixed instance.
        binding.pageIndex.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        binding.tabIndex.setupWithViewPager(binding.pageIndex);
        binding.tabIndex.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabStyle(true,tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabStyle(false,tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabStyle(true,tab);
            }
        });
        // Custom views are set after setupWithViewPager, which rebuilds the tabs from the adapter
        // and would drop views set earlier. setTabStyle depends on every tab having one.
        for (int i = 0; i< binding.tabIndex.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabIndex.getTabAt(i);
            if (tab != null)
                tab.setCustomView(getTabView(i));
        }
        //签到
        binding.btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignHelper.getInstance().sign(activity);
            }
        });
    }
    /**
     * Selected tabs get white text at title_normal, and the others get text_gray at title_size.
     * getCustomView() must be non-null, which the setup loop in initView ensures for each tab.
     */
    private void setTabStyle(boolean selected,TabLayout.Tab tab){
        TextView title = tab.getCustomView().findViewById(R.id.tab_item_textView);
        if (selected){
            title.setTextColor(getResources().getColor(R.color.white));
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.title_normal));
        }else {
            title.setTextColor(getResources().getColor(R.color.text_gray));
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.title_size));
        }
    }
    private View getTabView(int position){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tablayout_item,null);
        TextView title = view.findViewById(R.id.tab_item_textView);
        // Page 0 starts in the selected style to match the pager's first page, because the
        // selection listener is added after tab 0 is already selected and so never styles it.
        if (position == 0){
            title.setTextColor(getResources().getColor(R.color.white));
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.title_normal));
        }else {
            title.setTextColor(getResources().getColor(R.color.text_gray));
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.title_size));
        }
        title.setText(this.title[position]);
        return view;
    }

}
