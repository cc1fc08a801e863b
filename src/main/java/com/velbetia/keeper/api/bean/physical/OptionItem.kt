/*
 * Holds one integer key paired with a string value, as an immutable data record.
 */
package com.velbetia.keeper.api.bean.physical

data class OptionItem(
    val key: Int,
    val value: String,
)
