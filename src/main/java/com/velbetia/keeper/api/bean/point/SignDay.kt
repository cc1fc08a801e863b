/*
 * Describes one day of a sign-in calendar and answers date questions by comparing its yyyy-MM-dd
 * signInDate text with the device clock. isBeforeDay compares both dates as eight-digit yyyyMMdd
 * integers. The companion's year-month and day are computed once on first access and then reused.
 */
package com.velbetia.keeper.api.bean.point

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class SignDay(
    val basePoint: Int,
    val cumulativeDays: Int,
    val extraPoint: Int,
    val rewardPoint: Int,
    val signInDate: String,
    val state: Int, //1已签到 0未签到
) {

    val isSigned: Boolean
        get() = state == 1

    /**
     * Takes the text after the last '-', drops a leading zero so "07" becomes 7, and compares that
     * with the cached current day.
     */
    val isToady: Boolean
        get() = this.signInDate.substringAfterLast("-")
            .let {
                // 去掉前导的 0 再解析日
                (if (it.startsWith("0")) it.substringAfterLast("0") else it).toInt()
            }.let {
                // The month prefix check is needed because a day number alone matches that day in
                // every month.
                isCurrentMonthDay && it == currentDay
            }

    /**
     * 当天以前
     */
    val isBeforeDay: Boolean
        get() = signInDate.replace("-", "").toInt() < SimpleDateFormat(
            "yyyyMMdd",
            Locale.CHINA
        ).format(Date()).toInt()


    val isCurrentMonthDay: Boolean
        get() = signInDate.startsWith(currentYearMonth)

    /**
     * 是否是昨天
     */
    val isYesterday: Boolean
        get() {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val curDate = Date()
            val beginTime = try {
                format.parse(signInDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                // An unparsable date falls back to now, so the day after is tomorrow and the
                // result is false.
                Date()
            }

            // 使用Calendar计算签到日期的后一天
            val calendar = Calendar.getInstance()
            calendar.time = beginTime
            // The day after the sign-in date, compared with today.
            calendar.add(Calendar.DAY_OF_MONTH, 1)

            // 获取后一天的日期
            val tomorrowDate = calendar.time

            // 检查后一天是否是今天
            return format.format(tomorrowDate) == format.format(curDate)
        }

    companion object {

        private val currentYearMonth: String by lazy {
            val calendar = Calendar.getInstance()
            val date = Date()
            calendar.time = date
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, hence the +1; month 3 becomes "03", so the prefix
            // matches signInDate.
            val month = calendar.get(Calendar.MONTH) + 1
            //需要处理下月份，返回yyyy-MM
            val monthStr = if (month < 10) {
                "0$month"
            } else {
                month.toString()
            }
            "$year-$monthStr"
        }


        private val currentDay: Int by lazy {
            val calendar = Calendar.getInstance()
            val date = Date()
            calendar.time = date
            calendar.get(Calendar.DAY_OF_MONTH)
        }

    }
}
