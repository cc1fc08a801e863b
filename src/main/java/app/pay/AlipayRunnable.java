/*
 * Runs an Alipay payment off the main thread and returns the resultStatus string to PayManager's
 * handler in a message whose what value, 1001, is the one PayHandler matches as ALI_FLAG.
 */
package app.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public final class AlipayRunnable implements Runnable {

    public final PayManager manager;
    public final String orderInfo;

    public AlipayRunnable(PayManager manager, String orderInfo) {
        this.manager = manager;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        // This runs on the thread that PayManager.pay starts. The activity comes from the
        // singleton, not from manager, so it must be set before pay is called.
        Map<String, String> result = new PayTask(PayManager.getInstance().activity).payV2(orderInfo, true);
        Message msg = Message.obtain();
        msg.what = 1001;
        msg.obj = result.get("resultStatus");
        manager.handler.sendMessage(msg);
    }
}
