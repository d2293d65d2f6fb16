/*
 * Binds the user's products to rows, showing each product's name and banner image. setViewHolder
 * builds a ViewHolder that finds the title and image views once. bindView casts the item to
 * ProductBean and fills those views, loading the banner with icon_holder as the placeholder and
 * fit-centre scaling.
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

public class MyObjectAdapter extends MsBaseRecycleAdapter {
    public MyObjectAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public BaseHolder setViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    /**
     * No per-row listeners are attached here.
     */
    @Override
    public void bindEvent(RecyclerView.ViewHolder baseHolder, int position, Object obj) {
    }

    @Override
    public void bindView(RecyclerView.ViewHolder baseHolder, int position, Object obj) {
        // Casts assume holders from setViewHolder and ProductBean items; anything else throws
        // ClassCastException.
        ViewHolder holder = (ViewHolder) baseHolder;
        ProductBean bean = (ProductBean) obj;
        // 产品名称
        holder.text_title.setText(bean.productName);
        // 产品图片
        ImageLoader.with(context)
                .url(bean.banner)
                .placeHolder(R.mipmap.icon_holder)
                .scale(ScaleMode.FIT_CENTER)
                .into(holder.image_product);
    }

    /**
     * The fields are private but reachable from bindView because this is an inner class of the
     * adapter. The row layout must hold image_product and text_title, or they stay null.
     */
    class ViewHolder extends BaseHolder {

        private ImageView image_product;
        private TextView text_title;

        public ViewHolder(View convertView) {
            super(convertView);
            image_product = convertView.findViewById(R.id.image_product);
            text_title = convertView.findViewById(R.id.text_title);
        }
    }
}
