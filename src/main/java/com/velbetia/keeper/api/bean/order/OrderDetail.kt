/*
 * Holds one order as an immutable value, grouping certificate confirmation and recipient details,
 * training enrolment details, VIP terms, and the order's own identifiers, state, amounts and
 * timestamps.
 */
package com.velbetia.keeper.api.bean.order

/**
 * Every property is a non-null val with no default, so each must be supplied at construction, and
 * the data class derives equals, hashCode, toString and copy from all of them. Fees such as
 * totalFee are Int, vipAndroidFee and vipIosFee are String, and every time field stays an unparsed
 * String.
 */
data class OrderDetail(
    val certConfirmIdNum: String,
    val certConfirmPassword: String,
    val certConfirmRealName: String,
    val certConfirmRemarks: String,
    val certConfirmTelephone: String,
    val certFee: Int,
    val certName: String,
    val certRecipientAddr: String,
    val certRecipientName: String,
    val certRecipientTel: String,
    val createTime: String,
    val doneTime: String,
    val expireTime: String,
    val feeType: String,
    val goodsId: Int,
    val goodsName: String,
    val id: Int,
    val orderNo: String,
    val orderState: Int,
    val orderType: Int,
    val payMethod: String,
    val startPlatform: String,
    val totalFee: Int,
    val trainingConfirmIdNum: String,
    val trainingConfirmRealName: String,
    val trainingConfirmRemarks: String,
    val trainingConfirmTelephone: String,
    val trainingDeposit: Int,
    val trainingEndDate: String,
    val trainingFee: Int,
    val trainingName: String,
    val trainingReportDate: String,
    val trainingSchoolName: String,
    val trainingStartDate: String,
    val trainingTelephone: String,
    val uId: Int,
    val updateTime: String,
    val userNickname: String,
    val userPhone: String,
    val vipAndroidFee: String,
    val vipIosFee: String,
    val vipType: String,
    val vipValidDays: String
)
