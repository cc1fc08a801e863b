/*
 * Holds one order's ids, real name, identity number, telephone and remarks; either timestamp may
 * be null.
 */
package com.velbetia.keeper.api.bean.cert

data class OrderInfo(
    val createTime: String?,
    val id: Int,
    val idNumber: String,
    val realName: String,
    val remarks: String,
    val tId: Int,
    val telephone: String,
    val uId: Int,
    val updateTime: String?
)
