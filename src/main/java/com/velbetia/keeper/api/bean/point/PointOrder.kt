/*
 * Serializable record of one order, with helpers that derive display values from its nullable
 * fields.
 */
package com.velbetia.keeper.api.bean.point

import java.io.Serializable

data class PointOrder(
    val autoDeliveryTime: String?,
    val confirmDeliveryTime: String?,
    val courierNumber: String?,
    val createTime: String?,
    val deliveryType: String?,
    val doneTime: String?,
    val finalPoint: Int?,
    val goodsCount: Int?,
    val goodsId: Int?,
    val goodsName: String?,
    val goodsPoster: String?,
    val goodsPrice: Int?,
    val goodsType1: Int?,
    val id: Int,
    val isDelay: Boolean,
    val logisticsCompanyName: String?,
    val orderNo: String?,
    val orderState: Int?,
    val originalPoint: Int?,
    val recipientAddressCity: String?,
    val recipientAddressCounty: String?,
    val recipientAddressDesc: String?,
    val recipientAddressProvince: String?,
    val recipientName: String?,
    val recipientTelephone: String?,
    val remarks: String?,
    val sendTime: String?,
    val startPlatform: String?,
    val totalPoint: Int?,
    val userId: Int?
) : Serializable {

    fun getAddressShow() :String{
        // Null parts become empty, and the description follows a full-width comma only when
        // non-empty, so province A, city B, null county and description C give AB，C.
        return "${recipientAddressProvince?:""}${recipientAddressCity?:""}${recipientAddressCounty?:""}${if(recipientAddressDesc.isNullOrEmpty()) "" else "，"+recipientAddressDesc?:""}"
    }

    fun getOrderStateText() :String{
        // States 3 and 4 get the first label, and any other value, null included, gets the second.
        return if (orderState == 3 || orderState == 4) "待收货" else "已完成"
    }

    /**
     * Splits on commas, trims and drops blanks, so "a, ,b " gives [a, b] and null gives an empty
     * list.
     */
    fun getPosterList(): List<String> =
        goodsPoster?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

}
