/*
 * Carries out the collectible actions behind IObjectPresenter: routing to the detail and transfer
 * screens, the transfer flow, and the check made before buying. A transfer starts in
 * exchangeObject(Activity, ...), which opens a password dialog. The entered password goes to a
 * password-verify request, and a passed check leads to the exchange request. A successful exchange
 * shows a toast, posts an object_update event and closes the screen. Network calls go through the
 * IObjectModel given to the constructor, or a new ObjectModelImpl, and both dialog callbacks write
 * the entered password into one shared field.
 */
package com.dradenex.nft.object.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dradenex.nft.common.bean.EventBusBean;
import com.dradenex.nft.common.bean.ProductBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.response.PasswordVerifyResponse;
import com.dradenex.nft.common.pay.PayHelper;
import com.dradenex.nft.common.utily.PublicDialogUtils;
import com.dradenex.nft.common.utily.RouterManager;
import com.dradenex.nft.common.widget.CodeTextView;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.core.utils.ToastUtil;
import com.dradenex.nft.object.R;
import com.dradenex.nft.object.module.IObjectModel;
import com.dradenex.nft.object.module.ObjectModelImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * 本类功能描述:  NFT操作处理
 */
public class ObjectPresenterImpl implements IObjectPresenter {
    /**
     * Model that sends the password-verify and exchange requests; every request made in this class
     * goes through it.
     */
    private IObjectModel objectModel;
    /**
     * Last password read from the dialog, written by whichever dialog callback fires and passed
     * straight on to the verify request.
     */
    private String password;

    public ObjectPresenterImpl() {
        objectModel = new ObjectModelImpl();
    }

    /**
     * Lets a caller pass in its own model, as the detail screen does with the instance it also
     * uses for loading.
     */
    public ObjectPresenterImpl(IObjectModel objectModel) {
        this.objectModel = objectModel;
    }

    @Override
    public void goObjectDetail(ProductBean productBean, int type) {
        // salesId is the default; each of the two type checks below can replace it with a
        // different id field.
        int id = productBean.salesId;
        if (type == Constant.MY_OBJECT_TYPE) {
            id = productBean.id;
        }
        if (type == Constant.EXCHANGE_OBJECT_TYPE) {
            id = productBean.productId;
        }

        RouterManager.goObjectDetail(id, type);
    }

    @Override
    public void exchangeObject(Activity context, ProductBean productBean, EditText mobile) {
        // Trimmed first, so a field holding only spaces counts as empty and stops the flow with a
        // toast before any dialog opens.
        String mobileStr = mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobileStr)) {
            ToastUtil.showLong(context, R.string.input_exchange_mobile);
            return;
        }
        // Listener on the code input: when the view reports finished input, the request is sent
        // and the dialog closed without waiting for the confirm button.
        CodeTextView.InputListener inputListener = new CodeTextView.InputListener() {
            @Override
            public void startInput() {

            }

            @Override
            public void finishInput(CodeTextView codeTextView) {
                password = codeTextView.getText().trim();
                exchangeObject(context, mobileStr, password, productBean);
                PublicDialogUtils.getInstance().dismissDialog();
            }
        };
        // The confirm path finds text_password under the clicked view's root, so the dialog layout
        // must hold a CodeTextView with that id or the cast fails.
        PublicDialogUtils.getInstance().showAlertPasswordDialog(context.getResources().getString(R.string.input_exchange_password), inputListener, context, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the password that the dialog shows at click time.
                password = ((CodeTextView) v.getRootView().findViewById(R.id.text_password)).getText().trim();
                exchangeObject(context, mobileStr, password, productBean);
                PublicDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Second stage of a transfer, callable with a password obtained elsewhere; only a non-null
     * verify response moves on to the exchange request.
     */
    public void exchangeObject(Context context, String mobileStr, String password, ProductBean productBean) {
        // The exchange request starts only after the password check returns its certificationID;
        // no failure listener is passed.
        objectModel.requestPasswordVerify(context, password, new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                // A refused check (wrong password) arrives with no data.
                if (o == null) {
                    ToastUtil.showLong(context, "验证失败");
                    return;
                }
                //密码校验成功
                requestExchangeObject(context, mobileStr, ((PasswordVerifyResponse) o).certificationID, productBean);
            }
        });
    }

    /**
     * Third stage, which needs the certificationID from a passed check; context must be an
     * Activity, because success casts it in order to finish it.
     */
    public void requestExchangeObject(Context context, String mobile, String certificationID, ProductBean productBean) {
        objectModel.requestExchangeObject(context, mobile, certificationID, productBean, new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showLong(context, "转赠成功");
                // Posted on the default EventBus so subscribers that match the "object_update"
                // type string can refresh their lists.
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.eventBusType = "object_update";
                EventBus.getDefault().post(eventBusBean);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public void buyObject(Context context, ProductBean productBean, View anchorView) {
        // Checked in order: with no logged-in user it routes to login, an unverified user goes to
        // identity verification, and only a verified user gets the sale popup anchored on
        // anchorView.
        if (Constant.userBean == null) {
            RouterManager.toLogin();
        } else {
            if (!Constant.userBean.userVerified) {
                RouterManager.goIdentify();
            } else {
                PayHelper.getInstance().showObjectSale(context, productBean, null, anchorView);
            }
        }
    }

    @Override
    public void goExchangeObject(Context context, ProductBean productBean) {
        // Only routes with the bean; context is not used.
        RouterManager.goExchangeObject(productBean);
    }
}
