/*
 * Builds a title bar from one inflated layout and offers setters for its back button, title text
 * and up to two right-hand buttons. The constructor looks up each child view once and keeps the
 * references, so every later call changes that same bar. getBarView hands the root to a caller,
 * which attaches it to a parent. Showing a button and giving it a listener are separate calls,
 * while hideRightButton, hideLeftButton and hideLRButton also clear the listeners they hide.
 */
package com.dradenex.nft.core.web.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradenex.nft.core.R;

public class WebTitleBarManager {

    View topbar;
    RelativeLayout mRightLayout;
    TextView mTitleText;
    RelativeLayout mBackLayout;
    ImageView mBackImg;
    ImageView mRightIcon;

    RelativeLayout mTwoRightLayout;
    ImageView mTwoRightIcon;



    LayoutInflater layoutInflater = null;


    Context mContext;


    public WebTitleBarManager(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);

        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied, so the caller has to size the bar itself, as WebviewContainer does with 40dp.
        topbar = layoutInflater.inflate(R.layout.layout_bar, null);
        LinearLayout topLayout = topbar.findViewById(R.id.layout_bar);
        mBackImg = topbar.findViewById(R.id.icon_left);
        mBackLayout = topbar.findViewById(R.id.layout_left);
        mTitleText = topbar.findViewById(R.id.text_title);
        mRightIcon = topbar.findViewById(R.id.icon_right);
        mRightLayout = topbar.findViewById(R.id.layout_right);


        mTwoRightLayout = topbar.findViewById(R.id.layout_right_two);
        mTwoRightIcon = topbar.findViewById(R.id.icon_right_two);

        topLayout.setBackgroundResource(R.color.white);
    }

    /**
     * Changes only the image; unlike setBackImg it leaves the back area's visibility alone, so a
     * hidden back button stays hidden.
     */
    public void setBackImgSource(int id) {
        mBackImg.setImageResource(id);
    }


    public void setTitleText(String text) {
        mTitleText.setText(text);
    }

    public void setBackImg(int back) {
        mBackLayout.setVisibility(View.VISIBLE);
        mBackImg.setImageResource(back);
    }

    public void setRightBtn(int rightBtn) {
        mRightLayout.setVisibility(View.VISIBLE);
        // The icon is set as the view background, not the image source, so it is stretched to the
        // view's bounds.
        mRightIcon.setBackgroundResource(rightBtn);
    }


    public void setRightClickListener(View.OnClickListener listener) {
        mRightLayout.setOnClickListener(listener);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mBackLayout.setOnClickListener(listener);
    }


    public void hideRightButton() {
        mRightLayout.setVisibility(View.GONE);
        mRightLayout.setOnClickListener(null);
    }

    public void hideRightTwo() {
        // The listener from setRightTwo stays attached; a later setRightTwo call replaces it.
        mTwoRightLayout.setVisibility(View.GONE);
    }

    public void setRightTwo(int resId, View.OnClickListener listener) {
        mTwoRightLayout.setVisibility(View.VISIBLE);
        mTwoRightIcon.setBackgroundResource(resId);
        mTwoRightLayout.setOnClickListener(listener);
    }


    public void hideLeftButton() {
        mBackLayout.setVisibility(View.GONE);
        mBackLayout.setOnClickListener(null);
    }

    public void hideLRButton() {
        mBackLayout.setVisibility(View.GONE);
        mRightLayout.setVisibility(View.GONE);
        mBackLayout.setOnClickListener(null);
        mRightLayout.setOnClickListener(null);
    }

    public void backPerformClick(){
        // Runs the listener given to setLeftClickListener as though the back area had been tapped.
        mBackLayout.performClick();
    }


    public View getBarView() {
        return topbar;
    }

}
