/*
 * Immutable banner record in which only the click-event target and type may be null.
 */
package com.velbetia.keeper.api.bean.common

data class BannerItem(
    val clickEventTarget: String?,
    val clickEventType: String?,
    val groups: String,
    val id: Int,
    val state: Int,
    val subheading: String,
    val title: String,
    val url: String,
    val weight: Int
)
