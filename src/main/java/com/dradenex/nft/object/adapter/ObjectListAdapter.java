/*
 * Binds products for sale to list rows: name, quantity, creator, price, a start-time badge and two
 * images. bindView shows publishNum as the quantity when it is positive and saleNum otherwise. It
 * reads the start time from the string field, or from the numeric field as a fallback. The
 * layout_sale badge with the formatted time shows only while that start lies in the future. The
 * creator avatar falls back to icon_moren when absent.
 */
package com.dradenex.nft.object.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.nft.common.bean.ProductBean;
import com.dradenex.nft.core.base.adapter.MsBaseRecycleAdapter;
import com.dradenex.nft.core.imageloader.config.ScaleMode;
import com.dradenex.nft.core.imageloader.loader.ImageLoader;
import com.dradenex.nft.object.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ObjectListAdapter extends MsBaseRecycleAdapter {
    /**
     * Formats start times as month-day hour:minute in the device's default time zone and locale;
     * this one instance is shared by every row of the adapter.
     */
    private SimpleDateFormat ft = new SimpleDateFormat("MM-dd HH:mm");

    public ObjectListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public BaseHolder setViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindEvent(RecyclerView.ViewHolder baseHolder, int position, Object obj) {

    }

    @Override
    public void bindView(RecyclerView.ViewHolder baseHolder, int position, Object obj) {
        ViewHolder holder = (ViewHolder) baseHolder;
        ProductBean bean = (ProductBean) obj;
        // 名称
        holder.text_title.setText(bean.productName);
        // 数量
        if (bean.publishNum > 0) {
            holder.text_num.setText(bean.publishNum + "份");
        } else {
            holder.text_num.setText(bean.saleNum + "份");
        }
        // 用户
        holder.text_user.setText(bean.creatorName);
        // 价格
        holder.text_price.setText("￥" + bean.discountPrice);
        // 时间
        long startTime;
        // startTime is read as seconds; a null or non-numeric string makes parseLong throw, and
        // the numeric startTimestamp is used instead.
        try {
            startTime = Long.parseLong(bean.startTime);
        } catch (Exception e) {
            startTime = bean.startTimestamp;
        }
        // The current time is cut to whole seconds before the compare. If now is 1,700,000,000,500
        // ms it becomes 1,700,000,000, so a startTime of 1,700,003,600 is still ahead and the
        // badge shows. An equal value also counts as not yet started.
        if (System.currentTimeMillis() / 1000 > startTime) {
            holder.layout_sale.setVisibility(View.GONE);
        } else {
            // Scaled back to milliseconds for Date; the multiply is done in long arithmetic, so
            // second counts of this size do not overflow.
            holder.text_time.setText(ft.format(new Date(startTime * 1000)));
            holder.layout_sale.setVisibility(View.VISIBLE);
        }
        // 产品图片
        ImageLoader.with(context)
                .url(bean.banner)
                .scale(ScaleMode.FIT_CENTER)
                .into(holder.image_product);
        // 用户图片
        if (!TextUtils.isEmpty(bean.creatorAvatar)) {
            // The avatar loads only for a non-empty URL, else the recycled row shows the default.
            // The product banner above is loaded with no placeholder.
            ImageLoader.with(context)
                    .url(bean.creatorAvatar)
                    .placeHolder(R.mipmap.icon_moren)
                    .scale(ScaleMode.FIT_CENTER)
                    .into(holder.image_user);
        } else {
            holder.image_user.setImageResource(R.mipmap.icon_moren);
        }
    }

    class ViewHolder extends BaseHolder {

        public ImageView image_product;
        public LinearLayout layout_sale;
        public TextView text_time;
        public TextView text_title;
        public TextView text_num;
        public ImageView image_user;
        public TextView text_user;
        public TextView text_price;

        public ViewHolder(View convertView) {
            super(convertView);
            image_product = convertView.findViewById(R.id.image_product);
            layout_sale = convertView.findViewById(R.id.layout_sale);
            text_time = convertView.findViewById(R.id.text_time);
            text_title = convertView.findViewById(R.id.text_title);
            text_num = convertView.findViewById(R.id.text_num);
            image_user = convertView.findViewById(R.id.image_user);
            text_user = convertView.findViewById(R.id.text_user);
            text_price = convertView.findViewById(R.id.text_price);
        }
    }
}
