/*
 * Entry point for the daily sign-in popup, shared across the process. getInstance lazily builds
 * one helper and one shared score module, and sign fetches the sign-in details through that
 * module. signShow then turns the returned SignBean into a fresh SignDialog. The helper keeps a
 * reference to the last dialog so callers can ask whether it is showing or close it.
 */
package com.dradenex.nft.score.utily;

import android.content.Context;

import com.dradenex.nft.common.bean.SignBean;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.score.module.IScoreModule;
import com.dradenex.nft.score.module.ScoreModuleImpl;
import com.dradenex.nft.score.widget.SignDialog;

public class SignHelper {

    /**
     * Both statics are created together in getInstance, so any instance method can rely on
     * scoreModule being set.
     */
    private static SignHelper instance;
    private static IScoreModule scoreModule;
    private SignDialog signDialog;

    private SignHelper() {
    }

    public static synchronized SignHelper getInstance() {
        if (instance == null) {
            instance = new SignHelper();
        }

        if (scoreModule == null) {
            scoreModule = new ScoreModuleImpl();
        }
        return instance;
    }

    /**
     * Nothing is shown when the request fails or the payload is null. The dialog appears only from
     * the listener, on the main thread.
     */
    public void sign(Context context) {
        scoreModule.checkDetail(context, new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                SignBean signBean = (SignBean) result;
                if (signBean != null) {
                    signShow(context, signBean);
                }
            }
        });
    }

    /**
     * Counting stops at the first non-'1' character: "1101" gives 2 days, and an empty list gives
     * 0. Each call closes the dialog it opened before and builds a new one.
     */
    public void signShow(Context context, SignBean data) {
        String list = data.list;
        // count the leading run of signed-in days ('1')
        int days = 0;
        int listLength = list.length();
        for (int i = 0; i < listLength; i++) {
            if (list.charAt(i) == '1') {
                days += 1;
            } else {
                break;
            }
        }
        // Any earlier popup is closed first, so repeated calls do not stack dialogs.
        dismissDialog();
        signDialog = new SignDialog();
        signDialog.createDialog(context);
        signDialog.init(context, days, data);
    }

    public boolean isDialogShowing() {
        return signDialog != null && signDialog.isShowing();
    }

    public void dismissDialog() {
        if (signDialog != null && signDialog.isShowing()) {
            signDialog.dismiss();
        }
    }

}
