package com.velbetia.keeper.api.bean.constants

/**
 * value holds the business code from 1 to 4, so use it rather than ordinal, which starts at 0.
 */
enum class OrderType(val value: Int) {
    //OrderType字段 1-VIP套餐 2-英语VIP 3-视频培训 4-证书办理
    VIP_TK(1), VIP_EN(2), TRAIN(3), CERT(4),
}
