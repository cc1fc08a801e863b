/*
 * Describes one ad entry with its text, file, size, weight, state and click action; every field
 * may be null.
 */
package com.velbetia.keeper.api.bean.common

data class UserAdItem(
    val clickEventTarget: String?,
    val clickEventType: String?,
    val fileId: Int?,
    val group: String?,
    val height: Int?,
    val id: Int?,
    val state: Int?,
    val subheading: String?,
    val title: String?,
    val url: String?,
    val weight: Int?,
    val width: Int?
)
