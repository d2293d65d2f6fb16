/*
 * Shows a list of orders in a RecyclerView. setViewHolder wraps each row view in a ViewHolder that
 * finds its five child views once. bindView casts the row's item to OrderBean and writes into
 * those views the name, a quantity, the price, a status label with its color, and the banner
 * image. Each row layout must contain image_object, text_name, text_count, text_price and
 * text_status, or the matching holder fields end up null. bindEvent is empty, so rows get no event
 * handling here.
 */
package com.dradenex.nft.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.nft.common.bean.OrderBean;
import com.dradenex.nft.core.base.adapter.MsBaseRecycleAdapter;
import com.dradenex.nft.core.imageloader.config.ScaleMode;
import com.dradenex.nft.core.imageloader.loader.ImageLoader;
import com.dradenex.nft.order.R;

public class OrderAdapter extends MsBaseRecycleAdapter {
    public OrderAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public BaseHolder setViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(RecyclerView.ViewHolder baseHolder, final int position, final Object object) {

        // The item must be an OrderBean; any other type throws ClassCastException here.
        final OrderBean bean = (OrderBean) object;
        ViewHolder holder = (ViewHolder) baseHolder;

        holder.text_name.setText(bean.productName);
        // The quantity is a fixed 1 for every row; no bean field is read for it.
        holder.text_count.setText("数量：1");
        // The price is appended after a yuan sign, so a price of 99 shows as ￥99.
        holder.text_price.setText("￥"+bean.price);

        // Only statuses 0, 1 and 2 are handled; any other value matches no branch and leaves the
        // status view's text and color as they were.
        if (bean.orderStatus == 1){
            //已付款
            holder.text_status.setText(context.getResources().getString(R.string.pay_order));
            holder.text_status.setTextColor(ContextCompat.getColor(context,R.color.white));

        }else if (bean.orderStatus == 0){
            //未付款
            holder.text_status.setText(context.getResources().getString(R.string.not_pay_oder));
            holder.text_status.setTextColor(ContextCompat.getColor(context,R.color.text_violet_accent));

        }else if (bean.orderStatus == 2){
            //已取消
            holder.text_status.setText(context.getResources().getString(R.string.cancle_order));
            holder.text_status.setTextColor(ContextCompat.getColor(context,R.color.text_gray));
        }

        ImageLoader.with(context).url(bean.productBanner).placeHolder(R.mipmap.icon_holder).scale(ScaleMode.FIT_CENTER).into(holder.image_object);
    }

    @Override
    public void bindEvent(RecyclerView.ViewHolder holder, int position, Object object) {

    }

    class ViewHolder extends MsBaseRecycleAdapter.BaseHolder{

        public TextView text_name;
        public TextView text_price;
        public TextView text_count;
        public ImageView image_object;
        public TextView text_status;

        public ViewHolder(View itemView) {
            super(itemView);
            image_object = itemView.findViewById(R.id.image_object);
            text_name = itemView.findViewById(R.id.text_name);
            text_count = itemView.findViewById(R.id.text_count);
            text_price = itemView.findViewById(R.id.text_price);
            text_status = itemView.findViewById(R.id.text_status);
        }
    }
}
