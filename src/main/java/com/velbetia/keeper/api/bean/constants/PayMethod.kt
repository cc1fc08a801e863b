/*
 * Lists the two payment methods, each identified only by its constant name.
 */
package com.velbetia.keeper.api.bean.constants

/**
 * 微信支付：wx_app
 * 支付宝支付：zfb_app
 */
enum class PayMethod {
    wx_app, zfb_app
}
