/*
 * Holds one user's certificate record and joins its issue and due dates into one display range,
 * for example "2020-01-05" and "2025-01-04" become "2020年01月05日 - 2025年01月04日".
 */
package com.velbetia.keeper.api.bean.user

import com.blankj.utilcode.util.TimeUtils

/**
 * 用户的证书信息
 */
data class SeamanCert(
    val certName: String?,
    val certNo: String?,
    val createTime: String?,
    val dueDate: String?,
    val id: Int?,
    val issueDate: String?,
    val updateTime: String?,
    val userId: Int?
){
    fun getDateDesc():String{
        val sb:StringBuffer = StringBuffer()
        sb.append(formatDate(issueDate))
            .append(" - ")
            .append(formatDate(dueDate))
        return sb.toString()
    }

    private fun formatDate(date: String?): String {
        if (date.isNullOrEmpty()) return ""
        // A null, empty or unparseable date becomes an empty string, so a missing issue date gives
        // " - 2025年01月04日".
        val d = TimeUtils.string2Date(date, "yyyy-MM-dd") ?: return ""
        return TimeUtils.date2String(d, "yyyy年MM月dd日")
    }

}
