/*
 * Stand-in for the one-click sign-in SDK's UnifyUiConfig (not served here): only the members the
 * app calls. The stand-in shows no authorization page, so the config holds nothing.
 */
package com.netease.nis.quicklogin.helper;

import android.content.Context;

public class UnifyUiConfig {
    public static class Builder {
        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig();
        }
    }
}
