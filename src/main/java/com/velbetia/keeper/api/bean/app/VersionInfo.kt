package com.velbetia.keeper.api.bean.app

import com.blankj.utilcode.util.AppUtils

/**
 * The newest app version that the server offers for a platform.
 */
data class VersionInfo(
    val versionCode: String?,
    val versionName: String?,
    val versionDescription: String?,
    val updateUrl: String?,
    val forceUpdate: Boolean?
) {
    /** True when the offered version code is above the installed app's versionCode. */
    fun hasNewVersion(): Boolean = (versionCode?.toIntOrNull() ?: 0) > AppUtils.getAppVersionCode()
}
