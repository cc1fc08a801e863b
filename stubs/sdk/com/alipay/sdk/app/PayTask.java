// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, which is not served here: it takes no
// payment and answers every payV2 call as cancelled by the user (resultStatus 6001), so an order
// stays unpaid. Only the members the app calls are here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * The activity is ignored here; the real PayTask opens payment through it.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Answers at once with resultStatus "6001" (cancelled); nothing is paid.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
