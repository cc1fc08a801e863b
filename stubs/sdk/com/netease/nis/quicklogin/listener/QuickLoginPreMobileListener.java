/*
 * Stand-in for the one-click sign-in SDK's prefetch listener (not served here): only the members
 * the app implements.
 */
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
