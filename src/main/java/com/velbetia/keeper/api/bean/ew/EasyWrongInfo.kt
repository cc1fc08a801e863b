/*
 * Holds one entry's counts, dates and issue data, and builds a one-line display summary from them.
 */
package com.velbetia.keeper.api.bean.ew

import androidx.annotation.Keep
import kotlin.math.ceil

@Keep
data class EasyWrongInfo(
    val cId: Int,
    val endDate: String,
    val hot: Int,
    val id: Int,
    val issue: Int,
    val questionCount: Int,
    val startDate: String,
    val collectCount: Int,
    val generate: String,
) {
    /**
     * Rounds collectCount/10000 up, so 25000 gives 3, and keeps generate after its first hyphen,
     * or all of it if there is none.
     */
    fun getDesc() =
        "${ceil(collectCount.toDouble() / 10000).toInt()}万同学已收藏 | ${generate.substringAfter("-", generate)}更新"
}
