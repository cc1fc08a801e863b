/*
 * Re-registers its app id with the WeChat API each time a matching broadcast arrives; PayManager
 * registers one for the refresh action before each WeChat payment.
 */
package app.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WxRegisterReceiver extends BroadcastReceiver {

    public final IWXAPI api;
    public final String appId;

    public WxRegisterReceiver(IWXAPI api, String appId) {
        this.api = api;
        this.appId = appId;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        api.registerApp(appId);
    }
}
