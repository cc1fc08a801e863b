/*
 * Immutable home-menu record; urlId is typed Any, so callers must check or cast it.
 */
package com.velbetia.keeper.api.bean.common

data class HomeMenuItem(
    val clickEventTarget: String,
    val clickEventType: String,
    val group: String,
    val id: Int,
    val state: Int,
    val subheading: String,
    val title: String,
    val url: String,
    val urlId: Any,
    val weight: Int
)
