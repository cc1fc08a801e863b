/*
 * Holds one order record as an immutable value whose equality compares every field.
 */
package com.velbetia.keeper.api.bean.train

data class OrderInfo(
    val createTime: String,
    val id: Int,
    val idNumber: String,
    val realName: String,
    val remarks: String,
    val tId: Int,
    val telephone: String,
    val uId: Int,
    val updateTime: String
)
