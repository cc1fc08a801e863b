/*
 * Holds one question record: text, keyword, weight, state, item count and string timestamps.
 */
package com.velbetia.keeper.api.bean.releated

data class Question(
    val chId: Int,
    val content: String,
    val createTime: String,
    val id: Int,
    val itemCount: Int,
    val keyWord: String,
    val state: Int,
    val updateTime: String,
    val weight: Int
)
