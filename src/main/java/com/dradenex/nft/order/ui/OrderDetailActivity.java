/*
 * Shows one order, passed in the launching Intent under "key_order", and offers cancel and pay
 * buttons that act through the order presenter. init reads the order, fills the views from it, and
 * then wires the click listeners. The pay area is visible only for status 0.
 */
package com.dradenex.nft.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.common.bean.OrderBean;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.core.base.view.BaseActivity;
import com.dradenex.nft.core.imageloader.config.ScaleMode;
import com.dradenex.nft.core.imageloader.loader.ImageLoader;
import com.dradenex.nft.order.R;
import com.dradenex.nft.order.databinding.ActivityOrderDetailBinding;
import com.dradenex.nft.order.presenter.IOrderPresenter;
import com.dradenex.nft.order.presenter.OrderPresenterImpl;

import java.text.SimpleDateFormat;

/**
 * 订单详情
 */
@Route(path = RouterConstant.ORDER_DETAIL)
public class OrderDetailActivity extends BaseActivity {

    private ActivityOrderDetailBinding binding;
    private OrderBean orderBean;
    private SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private IOrderPresenter orderPresenter;

    @Override
    protected View getLayoutView() {
        binding = ActivityOrderDetailBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        orderPresenter = new OrderPresenterImpl();
        Intent intent = getIntent();
        if (intent != null) {
            // When the Intent or the extra is absent, orderBean stays null and every view keeps
            // its layout default.
            orderBean = intent.getParcelableExtra("key_order");
        }
        if(orderBean!=null){
            // Status 0 and status 1 each get their own title, and every other value, including
            // negative ones, falls into the last branch.
            if(orderBean.orderStatus==0){
                binding.textTitle.setText(R.string.not_pay_oder);
            }else if(orderBean.orderStatus==1){
                binding.textTitle.setText(R.string.pay_order);
            }else{
                binding.textTitle.setText(R.string.cancle_order);
            }
            ImageLoader.with(context).url(orderBean.productBanner)
                    .placeHolder(R.mipmap.icon_holder).scale(ScaleMode.FIT_CENTER).into(binding.imageObject);
            binding.textName.setText(orderBean.productName);
            binding.textCount.setText("数量：1");
            binding.textSaleTime.setText(orderBean.createTime);
            binding.textUser.setText(orderBean.creator);
            binding.textPublish.setText(orderBean.publishCompany);
            binding.textOrderCode.setText(orderBean.orderId+"");
            binding.textPrice.setText("￥"+orderBean.price);
            // Only status 0 shows layoutPay; any other status sets it to GONE.
            if(orderBean.orderStatus==0){
                binding.layoutPay.setVisibility(View.VISIBLE);
            }else{
                binding.layoutPay.setVisibility(View.GONE);
            }
        }


        // The listeners read orderBean when clicked, not when they are set, so they see whatever
        // init loaded.
        setOnClick();
    }

    public void setOnClick(){
        binding.layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ((Activity)context).finish();
            }
        });

        //取消
        binding.btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter casts this context to Activity for its dialog and closes it after
                // a successful cancel, which takes the user off this screen.
                orderPresenter.orderCancel(context, orderBean);
            }
        });

        //提交订单
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay button itself is passed as the view argument to
                // PayHelper.showObjectSale.
                orderPresenter.orderPay(context, orderBean, binding.btnPay);
            }
        });
    }


}
