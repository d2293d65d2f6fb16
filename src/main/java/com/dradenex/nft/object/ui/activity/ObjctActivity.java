/*
 * Detail screen for one collectible, opened with key_id and key_type extras. initView builds the
 * model and the presenter, then requestInfo loads either the user's own item or a sale item,
 * chosen by type. The activity itself is the success and fail listener for that request. On
 * success it fills the views and picks the bottom controls by type, start time and sale status. On
 * failure it shows a retry view that repeats the request, and the buy and notice buttons lead into
 * the presenter's buy check and transfer route.
 */
package com.dradenex.nft.object.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.common.bean.ProductBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.common.pay.PayHelper;
import com.dradenex.nft.common.utily.TimerHelper;
import com.dradenex.nft.core.base.view.BaseTitleActivity;
import com.dradenex.nft.core.imageloader.config.ScaleMode;
import com.dradenex.nft.core.imageloader.loader.ImageLoader;
import com.dradenex.nft.core.network.listener.OnFailListener;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.core.utils.DisplayUtil;
import com.dradenex.nft.core.widget.LoadingView;
import com.dradenex.nft.object.R;
import com.dradenex.nft.object.databinding.ActivityObjectBinding;
import com.dradenex.nft.object.module.IObjectModel;
import com.dradenex.nft.object.module.ObjectModelImpl;
import com.dradenex.nft.object.presenter.IObjectPresenter;
import com.dradenex.nft.object.presenter.ObjectPresenterImpl;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 本类功能描述: 藏品
 */
@Route(path = RouterConstant.OBJECT_DETAIL)
public class ObjctActivity extends BaseTitleActivity implements OnSuccessListener, OnFailListener {
    private ActivityObjectBinding binding;
    private LoadingView loadingView;

    /**
     * Id sent with the detail request; it is 0 when the intent or the extra is missing.
     */
    private int id; //藏品的id
    /**
     * Chooses which detail request is sent and which branch sets up the bottom controls.
     */
    private int type = 0;
    private IObjectModel objectModule;
    private ProductBean productBean;
    private IObjectPresenter objectPresenter;
    /**
     * Minute-precision pattern for the sale start, formatted in the device's default time zone.
     */
    private SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public View setLayout() {
        binding = ActivityObjectBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setBarTitle(R.string.object_detail);
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("key_id", 0);
            type = intent.getIntExtra("key_type", 0);
        }

        objectModule = new ObjectModelImpl();
        // The same model instance goes to the presenter, so detail loading and transfer requests
        // share one model.
        objectPresenter = new ObjectPresenterImpl(objectModule);
        // Has to exist before requestInfo runs, because that method shows the loading view.
        loadingView = new LoadingView(this, binding.getRoot());
        requestInfo();
    }

    public void requestInfo() {
        // Only MY_OBJECT_TYPE uses the own-item request; every other type, unknown values
        // included, uses the general detail request.
        if (Constant.MY_OBJECT_TYPE == type)
            objectModule.requestMyObjectDetail(id, this, this);
        else
            objectModule.requestObjectDetail(id, this, this);
        loadingView.displayLoadView();

    }

    @Override
    public void onFail(Object o) {
        // Retry calls requestInfo again, which sends the request again and shows the loading view
        // anew.
        loadingView.displayErrorView(new LoadingView.Retry() {
            @Override
            public void retry() {
                requestInfo();
            }
        });
    }


    @Override
    public void onSuccess(Object o) {
        // The cast assumes both detail requests deliver a ProductBean.
        productBean = (ProductBean) o;
        initLayoutView();
        loadingView.dismissLayoutView();

    }

    public void initLayoutView() {

        LinearLayout.LayoutParams innerParams = (LinearLayout.LayoutParams) binding.imageProduct.getLayoutParams();
        // Integer half of the screen width, e.g. 540 px on a 1080 px wide screen.
        innerParams.width = DisplayUtil.getScreenWidth(this) / 2;
        binding.imageProduct.setLayoutParams(innerParams);
        // displayUrls is used only when it is non-empty and starts with "http"; in every other
        // case banner is loaded.
        if (!TextUtils.isEmpty(productBean.displayUrls) && productBean.displayUrls.startsWith("http")) {
            ImageLoader.with(context).url(productBean.displayUrls)
                    .scale(ScaleMode.FIT_CENTER).into(binding.imageProduct);
        } else {
            ImageLoader.with(context).url(productBean.banner)
                    .scale(ScaleMode.FIT_CENTER).into(binding.imageProduct);
        }
        binding.textName.setText(productBean.productName);
        binding.textNum.setText(productBean.saleNum + "份");
        long time = 0;
        // startTime is read as seconds held in a string; if it is null or not numeric, parseLong
        // throws and startTimestamp is used instead.
        try {
            time = Long.parseLong(productBean.startTime);
        } catch (Exception e) {
            time = productBean.startTimestamp;
        }

        // Seconds times 1000 gives the milliseconds Date expects, e.g. 90 becomes 90000.
        binding.textSaleTime.setText(ft.format(new Date(time * 1000)));
        binding.textUser.setText(productBean.creatorName);
        binding.textPublish.setText(productBean.saleCompany);

        if (TextUtils.isEmpty(productBean.tokenAddress)) {
            binding.textAddress.setText("暂无地址");
        } else {
            binding.textAddress.setText(productBean.tokenAddress);
        }

        // description is loaded as an image URL into the introduction image.
        ImageLoader.with(context).url(productBean.description)
                .scale(ScaleMode.FIT_CENTER).into(binding.imageIntroduce);

        // Own and transferred items are tested before the start-time check, so they never reach
        // the waiting, price or sold-out states.
        if (type == Constant.MY_OBJECT_TYPE) {
            binding.layoutSale.setVisibility(View.GONE);
            binding.btnNotice.setVisibility(View.VISIBLE);
            binding.btnNotice.setText(getResources().getText(R.string.exchange_btn));
            setNoticeLayout();
        } else if (type == Constant.EXCHANGE_OBJECT_TYPE) {
            binding.layoutSale.setVisibility(View.GONE);
            binding.btnNotice.setVisibility(View.GONE);
        } else if (Constant.OBJECT_CALENDAR == type || time >= System.currentTimeMillis() / 1000) {
            binding.layoutSale.setVisibility(View.GONE);
            binding.btnNotice.setVisibility(View.VISIBLE);
            binding.btnNotice.setText("等待开售");
            binding.btnNotice.setBackgroundResource(R.drawable.shape_btn);
            binding.btnNotice.setEnabled(false);
        } else {
            // Only status 1 (price from discountPrice) and status 2 (sold out, disabled) are
            // handled; other values leave visibility as the layout set it.
            if (productBean.status == 1) {
                binding.layoutSale.setVisibility(View.VISIBLE);
                binding.btnNotice.setVisibility(View.GONE);
                binding.textPrice.setText("￥" + productBean.discountPrice);

            } else if (productBean.status == 2) {
                binding.layoutSale.setVisibility(View.GONE);
                binding.btnNotice.setVisibility(View.VISIBLE);
                binding.btnNotice.setText("已售磬");
                binding.btnNotice.setBackgroundResource(R.drawable.shape_btn_gray);
                binding.btnNotice.setEnabled(false);
            }
        }

        // Listeners are attached after every load; a disabled or hidden button gets no clicks.
        setOnClick();

    }

    /**
     * Countdown for own items: while canExchangeTime is later than the current time in
     * milliseconds, the button stays disabled, shows the remaining time and re-runs this method
     * after 1000 ms. Once that time is reached it is enabled and no further run is posted.
     */
    public void setNoticeLayout() {
        try {
            long canExchangeMillis = TimerHelper.getTime(productBean.canExchangeTime);
            if (canExchangeMillis > new Date().getTime()) {
                binding.btnNotice.setBackgroundResource(R.drawable.shape_btn_gray);
                binding.btnNotice.setEnabled(false);
                String countDown = TimerHelper.getTimeCountDown(productBean.canExchangeTime) + "  后可转赠";
                binding.btnNotice.setText(countDown);
                binding.btnNotice.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setNoticeLayout();
                    }
                }, 1000);
            } else {
                binding.btnNotice.setBackgroundResource(R.drawable.shape_btn);
                binding.btnNotice.setEnabled(true);
            }
        } catch (Exception e) {
            // A failure while reading the time, such as an unparseable canExchangeTime, is printed
            // and leaves the button unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when PayHelper's exit() returns false.
        if (!PayHelper.getInstance().exit()) {
            super.onBackPressed();
        }
    }

    public void setOnClick() {
        binding.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                objectPresenter.buyObject(context, productBean, binding.btnBuy);
            }
        });

        binding.btnNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to the transfer screen with the loaded bean.
                objectPresenter.goExchangeObject(context, productBean);
            }
        });
    }
}
