package com.dradenex.nft.notification.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.nft.common.bean.MessageBean;
import com.dradenex.nft.core.base.adapter.MsBaseRecycleAdapter;
import com.dradenex.nft.notification.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Binds MessageBean rows showing the title, body and time. bindEvent is empty: a row tap reaches
 * the list's item click listener through the base adapter.
 */
public class MessageAdapter extends MsBaseRecycleAdapter {
    private SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public MessageAdapter(Context context, int layoutId) {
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
        // obj must be a MessageBean and the holder must come from setViewHolder, or the casts
        // throw.
        MessageBean bean = (MessageBean) obj;
        ViewHolder holder = (ViewHolder) baseHolder;
        // 标题
        holder.text_title.setText(bean.messageTitle);
        // 内容
        holder.text_content.setText(bean.messageBody);
        // 时间，messageTime单位为秒
        holder.text_time.setText(ft.format(new Date(bean.messageTime * 1000)));
    }

    /**
     * Finds the row views once per holder, so recycled rows skip repeated findViewById calls.
     */
    class ViewHolder extends BaseHolder {

        public TextView text_title;
        public TextView text_content;
        public TextView text_time;

        public ViewHolder(View convertView) {
            super(convertView);
            text_title = convertView.findViewById(R.id.text_title);
            text_content = convertView.findViewById(R.id.text_content);
            text_time = convertView.findViewById(R.id.text_time);
        }
    }
}
