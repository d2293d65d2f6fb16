/*
 * Binds exchanged products to list rows, each showing the product name, the exchange time and the
 * banner image. setViewHolder creates a ViewHolder that looks up the three views once. bindView
 * casts each item to ProductBean and fills that holder. Rows register no events of their own.
 */
package com.dradenex.nft.object.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.nft.common.bean.ProductBean;
import com.dradenex.nft.core.base.adapter.MsBaseRecycleAdapter;
import com.dradenex.nft.core.imageloader.config.ScaleMode;
import com.dradenex.nft.core.imageloader.loader.ImageLoader;
import com.dradenex.nft.object.R;

import java.text.SimpleDateFormat;

public class MyExchangeObjectAdapter extends MsBaseRecycleAdapter {
    private SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public MyExchangeObjectAdapter(Context context, int layoutId) {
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
        // Both casts assume ProductBean items and holders made by setViewHolder, or
        // ClassCastException is thrown; exchangeTime is shown as the raw string the bean holds,
        // with no formatting.
        ProductBean bean = (ProductBean) obj;
        ViewHolder holder = (ViewHolder) baseHolder;
        // 名称
        holder.text_name.setText(bean.productName);
        // 兑换时间
        holder.text_time.setText(bean.exchangeTime);
        // 产品图片
        ImageLoader.with(context)
                .url(bean.banner)
                .placeHolder(R.mipmap.icon_holder)
                .scale(ScaleMode.FIT_CENTER)
                .into(holder.image_object);
    }

    /**
     * Finds the row's views once at creation so each rebind reuses them; the row layout must
     * contain image_object, text_name and text_time, or findViewById leaves those fields null.
     */
    class ViewHolder extends BaseHolder {

        public ImageView image_object;
        public TextView text_name;
        public TextView text_time;

        public ViewHolder(View convertView) {
            super(convertView);
            image_object = convertView.findViewById(R.id.image_object);
            text_name = convertView.findViewById(R.id.text_name);
            text_time = convertView.findViewById(R.id.text_time);
        }
    }
}
