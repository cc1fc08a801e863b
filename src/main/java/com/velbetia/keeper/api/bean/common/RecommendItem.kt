/*
 * Immutable recommendation record in which only url, among its nine fields, may be null.
 */
package com.velbetia.keeper.api.bean.common

data class RecommendItem(
    val clickEventTarget: String,
    val clickEventType: String,
    val group: String,
    val id: Int,
    val state: Int,
    val subheading: String,
    val title: String,
    val url: String?,
    val weight: Int
)
