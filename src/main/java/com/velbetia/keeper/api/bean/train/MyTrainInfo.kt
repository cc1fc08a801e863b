/*
 * Holds one training record with its linked order and confirmation as immutable data classes. A
 * caller reads a MyTrainInfo and reaches the nested Order and TrainingConfirmation through its
 * order and trainingConfirmation properties. No logic is defined beyond the equals, hashCode, copy
 * and toString that data classes provide.
 */
package com.velbetia.keeper.api.bean.train

/**
 * Every property is a read-only val, so a changed record needs copy. Only feeDetail, reportNotice,
 * sName and updateTime may be null, and both nested objects are required.
 */
data class MyTrainInfo(
        val applicantNumber: Int,
        val createTime: String,
        val deposit: Int,
        val endDate: String,
        val fee: Int,
        val feeDetail: String?,
        val id: Int,
        val name: String,
        val order: Order,
        val quota: Int,
        val reportAddress: String,
        val reportDate: String,
        val reportNotice: String?,
        val sid: Int,
        val sName: String?,
        val startDate: String,
        val state: Int,
        val telephone: String,
        val trainingConfirmation: TrainingConfirmation,
        val trainingContent: String,
        val trainingType: String,
        val updateTime: String?
) {
        /**
         * Nested, so it is referenced as MyTrainInfo.Order. Only doneTime and updateTime accept
         * null.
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
                val startPlatform: String,
                val totalFee: Int,
                val uId: Int,
                val updateTime: String?
        )

        /**
         * Equality compares all nine fields. Only updateTime may be null, so every other value
         * must be supplied when an instance is built.
         */
        data class TrainingConfirmation(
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
}
