/*
 * Holds three non-null strings as one immutable value with data-class equality and copy().
 */
package com.velbetia.keeper.api.bean.share

data class ShareInfo(
    val shareRuleImg: String,
    val shareStepImg: String,
    val qrCode: String
)
