/*
 * Holds one job posting as a Serializable data class and derives display text from its nullable
 * fields: a tag list, two salary range strings and the advantage tags. Each derived value is a
 * getter, recomputed on every read.
 */
package com.velbetia.keeper.api.bean.job

import android.annotation.SuppressLint
import java.io.Serializable
import java.text.DecimalFormat

data class PositionInfo(
    val advantageTag: String?,
    val boardDate: String?,
    val boardPlace: String?,
    val certLevel: String?,
    val collectCount: Int?,
    val collectTime: String?,
    val companyId: Int?,
    val companyName: String?,
    val contactPersonName: String?,
    val contractPeriod: String?,
    val createTime: String?,
    val deadline: String?,
    val id: Int,
    val initialCollectCount: Int?,
    val initialViewCount: Int?,
    val isRecommend: Boolean,
    val jobType: String?,
    val lastDeliverTime: String?,
    val profile: String?,
    val refreshTime: String?,
    val releaseTime: String?,
    val routeType: String?,
    val salaryCurrency: String?,
    val salaryEnd: Int?,
    val salaryStart: Int?,
    val shipTonnage: String?,
    val shipType: String?,
    val state: Int?,
    val telephone: String?,
    val updateTime: String?,
    val viewCount: Int?,
    val weight: Int?
) : Serializable {
    // 非空的证书、航线、船型和吨位标签
    val filterList: List<String>
        get() = listOf(certLevel, routeType, shipType, shipTonnage).filter { !it.isNullOrEmpty() }.filterNotNull()

    // 格式化后的薪资范围
    val salary: String
        get(){
            // Int division first drops the last two digits, then the value is scaled to
            // ten-thousands: 123456 becomes 123400, then "12.34"; null gives "0.00".
            val start = "${"%.2f".format((salaryStart?: 0)/100*100/10000f)}"
            // Scaled the same way but without truncation, then rounded to two decimals: 123456
            // gives "12.35".
            val end = "${"%.2f".format((salaryEnd?: 0)/10000f)}"
            return "$start-${end}万"
        }
    val salary2: String
        get() {
            // Two nulls also count as equal, so the result is "0".
            return if (salaryStart == salaryEnd) {
                formatCurrency(salaryStart?: 0)
            } else {
                "${formatCurrency(salaryStart?: 0)}-${formatCurrency(salaryEnd?: 0)}"
            }
        }


    // 千分位格式化
    @SuppressLint("DefaultLocale")
    private fun formatCurrency(amount: Int): String {
        // Groups by thousands, so 1234567 gives "1,234,567"; the separator follows the default
        // locale.
        return DecimalFormat("#,###").format(amount)
    }

    // 处理advantageTag替换逻辑
    val advantageTagShow: String
        get(){
            // "a,b" becomes "a | b"; null gives an empty string.
            return advantageTag?.replace(",", " | ") ?: ""
        }

}
