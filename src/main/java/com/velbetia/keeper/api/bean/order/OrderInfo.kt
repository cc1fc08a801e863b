/*
 * Carries the fields of one order and turns its numeric orderState into a Chinese status label for
 * display.
 */
package com.velbetia.keeper.api.bean.order

data class OrderInfo(
    val createTime: String,
    val doneTime: String?,
    val expireTime: String?,
    val feeType: String,
    val goodsId: Int,
    val goodsName: String,
    val id: Int,
    val nickname: String?,
    val orderNo: String,
    val orderState: Int,
    val orderType: Int,
    val payMethod: String,
    val startPlatform: String,
    val totalFee: Int,
    val uId: Int,
    val updateTime: String?,
    val userPhone: String
) {
    /**
     * Maps orderState to a label: codes 3, 4 and 5 all give the same paid label, and any code
     * outside 1 to 11 returns an empty string.
     */
    fun state(): String {
        var state = ""
        when (orderState) {
            1 -> state = "已创建"
            2 -> state = "已下单"
            3 -> state = "已付款"
            4 -> state = "已付款"
            5 -> state = "已付款"
            6 -> state = "已完成"
            7 -> state = "已关闭"
            8 -> state = "已过期"
            9 -> state = "付款失败"
            10 -> state = "已退款"
            11 -> state = "无效订单"
        }
        return state
    }
}
