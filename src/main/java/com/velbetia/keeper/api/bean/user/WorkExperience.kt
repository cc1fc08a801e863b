/*
 * Holds one seaman's work-history record and builds two display strings from its fields: a date
 * range from start and end dates, and a ship summary from ship type and tonnage.
 */
package com.velbetia.keeper.api.bean.user

import com.blankj.utilcode.util.TimeUtils

/**
 * 船员的工作经历
 */
data class WorkExperience(
    val companyName: String?,
    val createTime: String?,
    val endDate: String?,
    val id: Int?,
    val jobType: String?,
    val mainPower: String?,
    val shipName: String?,
    val shipTonnage: String?,
    val shipType: String?,
    val startDate: String?,
    val updateTime: String?,
    val userId: Int?
) {
    fun getDateDesc(): String {
        val sb: StringBuffer = StringBuffer()
        sb.append(TimeUtils.date2String(TimeUtils.string2Date(startDate, "yyyy-MM-dd"), "yyyy年MM月dd日"))
            .append(" - ")
        // A null or empty end date leaves the range open, for example "2019年03月01日 - ".
        if (!endDate.isNullOrEmpty()) {
            sb.append(TimeUtils.date2String(TimeUtils.string2Date(endDate, "yyyy-MM-dd"), "yyyy年MM月dd日"))
        }
        return sb.toString()
    }

    fun getShipDesc(): String {
        val sb: StringBuffer = StringBuffer()
        if (!shipType.isNullOrEmpty()) {
            sb.append(shipType)
        }
        if (!shipTonnage.isNullOrEmpty()) {
            // The separator goes in only after a ship type, so "Bulk" with "5000" gives "Bulk |
            // 5000", and tonnage alone gives "5000".
            if (sb.isNotEmpty()) {
                sb.append(" | ")
            }
            sb.append(shipTonnage)
        }
        return sb.toString()
    }


}
