/*
 * Immutable record pairing a string key with its value and description.
 */
package com.velbetia.keeper.api.bean.common

data class ConfigItem(
    val desc: String,
    val id: Int,
    val key: String,
    val value: String
)
