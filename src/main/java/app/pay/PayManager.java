/*
 * Sends a payment to WeChat or Alipay, chosen by channel id, and passes the Alipay outcome to a
 * listener. pay first stores the listener. Channel 1 builds a WeChat PayReq from the trade
 * parameters and sends it, and channel 2 runs AlipayRunnable on a new thread; any other id does
 * nothing. The Alipay thread posts its status back to PayHandler, which maps it to a PayResult and
 * calls the stored listener. The public activity field must be set before pay is called.
 */
package app.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velbetia.keeper.api.bean.order.PayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class PayManager {

    private static final int ALI_FLAG = 1001;

    public static PayManager instance;

    /**
     * Handler() binds to the looper of the thread that creates it, so the first getInstance call
     * must happen on a thread with a looper.
     */
    public final PayHandler handler;

    public Activity activity;
    /**
     * Each pay call overwrites this, and PayHandler reads it only when a status arrives. A second
     * pay before the first finishes therefore receives the first result.
     */
    public PayListener callback;

    public PayManager() {
        handler = new PayHandler();
    }

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    public final void pay(int channelId, PayInfo.TradeParam tradeParam, PayListener callback) {
        this.callback = callback;
        switch (channelId) {
            case 1: {
                PayReq payReq = new PayReq();
                payReq.appId = tradeParam.appId();
                payReq.partnerId = tradeParam.partnerId();
                payReq.prepayId = tradeParam.prepayId();
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = tradeParam.nonceStr();
                payReq.timeStamp = tradeParam.timestamp();
                payReq.sign = tradeParam.sign();

                String appId = tradeParam.appId();
                IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, false);
                api.registerApp(appId);
                // A new receiver is registered on every WeChat payment, and it re-registers appId
                // whenever the refresh broadcast arrives.
                activity.registerReceiver(new WxRegisterReceiver(api, appId),
                        new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
                // The send result is only logged; this path never calls the listener.
                boolean result = api.sendReq(payReq);
                Log.i("f", "toWXPay ---> send = " + result);
                break;
            }

            case 2: {
                String orderInfo = tradeParam.orderInfo();
                Runnable payRunnable = new AlipayRunnable(this, orderInfo);
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    final class PayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_FLAG: {
                    // A null status, which happens when the result map lacks resultStatus, is
                    // ignored and the listener is not called.
                    if (msg.obj != null) {
                        String status = (String) msg.obj;
                        Log.i("f", "handleMessage: status = " + status);

                        // Status "9000" gives SUCCESS, "6001" gives CANCEL, and any other string
                        // gives FAILED.
                        if (status.equalsIgnoreCase("9000")) {
                            callback.onFailure(PayResult.SUCCESS);
                        } else if (status.equalsIgnoreCase("6001")) {
                            callback.onFailure(PayResult.CANCEL);
                        } else {
                            callback.onFailure(PayResult.FAILED);
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }
}
