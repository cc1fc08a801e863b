/*
 * Holds one record as read-only values, with two nested value types for its confirmation and its
 * order; only fields typed with a question mark may be null.
 */
package com.velbetia.keeper.api.bean.cert

/**
 * Equality, hashCode and copy use all fourteen constructor properties, nested objects included, so
 * records differ if any nested field differs.
 */
data class MyCertInfo(
    val certConfirmation: CertConfirmation,
    val count: Int,
    val createTime: String,
    val detail: String,
    val fee: Int,
    val icon: String?,
    val id: Int,
    val initial: Int,
    val name: String,
    val order: Order,
    val state: Int,
    val subheading: String,
    val telephone: String,
    val updateTime: String?
) {
    /**
     * Nested rather than inner, so it holds no reference to an enclosing record.
     */
    data class CertConfirmation(
        val createTime: String,
        val id: Int,
        val idNumber: String,
        val realName: String,
        val remarks: String,
        val tId: Int,
        val telephone: String,
        val uId: Int,
        val updateTime: String?
    )

    /**
     * doneTime, startPlatform and updateTime are its only nullable fields.
     */
    data class Order(
        val createTime: String,
        val doneTime: String?,
        val expireTime: String,
        val feeType: String,
        val goodsId: Int,
        val goodsName: String,
        val id: Int,
        val orderNo: String,
        val orderState: Int,
        val orderType: Int,
        val payMethod: String,
        val startPlatform: String?,
        val totalFee: Int,
        val uId: Int,
        val updateTime: String?
    )
}
