/*
 * Holds an order record together with the parameters needed to start its payment. TradeParam
 * adapts those parameters to the PayRequest interface so they can be handed to code that expects
 * one.
 */
package com.velbetia.keeper.api.bean.order

import app.pay.PayRequest

data class PayInfo(
    val order: Order,
    val tradeParam: TradeParam
) {
    data class Order(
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
        val uId: Int,
        val updateTime: String
    )

    /**
     * Only orderNo is non-null here, and no PayRequest accessor returns it.
     */
    data class TradeParam(
        val appid: String?,
        val noncestr: String?,
        val orderInfo: String?,
        val orderNo: String,
        val partnerid: String?,
        val prepayid: String?,
        val sign: String?,
        val timestamp: String?
    ): PayRequest {

        /**
         * Each override returns its field as stored, so a null field reaches the caller as null.
         */
        override fun appId(): String? {
            return appid
        }

        override fun nonceStr(): String? {
            return noncestr
        }

        /**
         * Without parentheses, orderInfo resolves to the property rather than this method, so the
         * call does not recurse; sign and timestamp resolve the same way.
         */
        override fun orderInfo(): String? {
            return orderInfo
        }

        override fun partnerId(): String? {
            return partnerid
        }

        override fun prepayId(): String? {
            return prepayid
        }

        override fun sign(): String? {
            return sign
        }

        override fun timestamp(): String? {
            return timestamp
        }
    }
}
