/*
 * Holds one goods record, with mostly nullable fields, and turns its comma-separated poster string
 * into a list.
 */
package com.velbetia.keeper.api.bean.goods

import java.io.Serializable

data class GoodsInfo(
    val createTime: String?,
    val exchangeDesc: String?,
    val graphicDesc: String?,
    val id: Int,
    val maxExchangeCount: Int?,
    val name: String?,
    val poster: String?,
    val pricePoint: Int?,
    val state: Int?,
    val stockCount: Int?,
    val type1: Int?,
    val type2: Int?,
    val updateTime: String?,
    val vipDays: Int?,
    val vipType: Int?,
    val weight: Int?
) : Serializable {

    fun getPosterList(): List<String> {
        // Pieces are trimmed and blank ones dropped, so " a, ,b" gives [a, b]; a null poster gives
        // an empty list.
        return poster?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
    }

}
