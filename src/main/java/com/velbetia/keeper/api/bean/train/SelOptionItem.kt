/*
 * Pairs an integer key with a string value; equality compares both.
 */
package com.velbetia.keeper.api.bean.train

data class SelOptionItem(
    val key: Int,
    val value: String
)
