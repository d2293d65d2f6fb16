/*
 * Renders the cells of the seven-day check-in for a list adapter base. bindView inflates the item
 * layout once and caches its views in a ViewHolder stored as the view's tag. bindData then reads
 * that tag and fills the cell from a SignDataBean. Days 1 to 7 get Chinese day labels. Day 7 also
 * gets a wider cell, a reward icon and extra text, and the check flag switches colors, backgrounds
 * and the icon between the checked and unchecked styles. bindEvent adds no listeners.
 */
package com.dradenex.nft.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradenex.nft.common.bean.SignDataBean;
import com.dradenex.nft.core.base.adapter.MsBaseAdapter;
import com.dradenex.nft.core.utils.DisplayUtil;
import com.dradenex.nft.score.R;

import java.util.List;

public class SignAdapter extends MsBaseAdapter {

    public SignAdapter(Context context, List modelList, int resId) {
        super(context, modelList, resId);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // A recycled view already carries its ViewHolder tag, so inflation and lookups run only
        // for new views. bindData depends on the tag being set here.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(resId, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.image_sign = convertView.findViewById(R.id.image_sign);
            viewHolder.text_day = convertView.findViewById(R.id.text_day);
            viewHolder.text_count = convertView.findViewById(R.id.text_count);
            viewHolder.layout_sign = convertView.findViewById(R.id.layout_sign);
            viewHolder.image_reward = convertView.findViewById(R.id.image_reward);
            convertView.setTag(viewHolder);
        }
        return convertView;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        SignDataBean signDataBean = (SignDataBean) modelList.get(position);
        String day = "";
        // Any day outside 1 to 7 leaves the label empty, so day 0 or day 8 shows a blank day text.
        switch (signDataBean.day) {
            case 1:
                day = "第一天";
                break;
            case 2:
                day = "第二天";
                break;
            case 3:
                day = "第三天";
                break;
            case 4:
                day = "第四天";
                break;
            case 5:
                day = "第五天";
                break;
            case 6:
                day = "第六天";
                break;
            case 7:
                day = "第七天";
                break;
        }
        viewHolder.text_day.setText(day);
        // The day 7 cell is 106 dp wide and every other cell is 50 dp. The cast requires the
        // parent of layout_sign to be a LinearLayout; otherwise it throws ClassCastException.
        if (signDataBean.day == 7) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.layout_sign.getLayoutParams();
            linearParams.width = DisplayUtil.dip2px(context, 106);
            viewHolder.layout_sign.setLayoutParams(linearParams);
        } else {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.layout_sign.getLayoutParams();
            linearParams.width = DisplayUtil.dip2px(context, 50);
            viewHolder.layout_sign.setLayoutParams(linearParams);
        }
        // Both branches set all four styled properties, so a recycled view never keeps the
        // previous cell's checked look.
        if (signDataBean.check) {
            viewHolder.text_count.setTextColor(context.getResources().getColor(R.color.text_violet_sign));
            viewHolder.text_day.setTextColor(context.getResources().getColor(R.color.text_violet_sign));
            viewHolder.layout_sign.setBackgroundResource(R.drawable.shape_sign_check);
            viewHolder.image_sign.setBackgroundResource(R.mipmap.icon_sign_check);
        } else {
            viewHolder.text_count.setTextColor(context.getResources().getColor(R.color.text_gray_middle));
            viewHolder.text_day.setTextColor(context.getResources().getColor(R.color.text_gray_middle));
            viewHolder.layout_sign.setBackgroundResource(R.drawable.shape_sign_bg);
            viewHolder.image_sign.setBackgroundResource(R.mipmap.icon_sign);
        }
        // With point 10, day 7 shows "+10额外奖励" followed by info, while other days show only "+10".
        // The reward icon's visibility is set in both branches so recycling stays correct.
        if (signDataBean.day == 7) {
            viewHolder.text_count.setText("+" + signDataBean.point + "额外奖励" + signDataBean.info);
            viewHolder.image_reward.setVisibility(View.VISIBLE);
        } else {
            viewHolder.text_count.setText("+" + signDataBean.point);
            viewHolder.image_reward.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindEvent(int position, View convertView, ViewGroup parent) {

    }

    /**
     * Holds the five views that are looked up once for each inflated cell.
     */
    class ViewHolder {
        public ImageView image_sign, image_reward;
        public TextView text_day, text_count;
        public LinearLayout layout_sign;
    }
}
