// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, which no registry serves. It only
// holds payV2. No pay service is reachable from here, so every order string comes back unpaid:
// resultStatus "6001" (the user left the payment), as the real SDK answers when the payment page
// is closed.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Blocking like the real call, so run it off the main thread. orderInfo is the signed order
     * string; an empty one fails with "4000".
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
