/*
 * Stand-in for the one-click sign-in SDK's token listener (not served here): only the members the
 * app implements.
 */
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, String msg);
}
