/*
 * Holds the job list screen's immutable state: paging parameters and loaded lists for delivered,
 * collected and followed items, which loaders replace through copy. buildDeliverListWithDates
 * flattens the delivered positions into a mixed list where a formatted date string is placed
 * before each run of positions sharing a delivery date.
 */
package app.job.viewmodel

import com.blankj.utilcode.util.TimeUtils
import com.velbetia.keeper.api.bean.company.CompanyInfo
import com.velbetia.keeper.api.bean.job.PositionInfo

data class JobListViewState(
    val init: Any = 0,
    val myDeliverParam: PageParam = PageParam(),
    val myCollectParam: PageParam = PageParam(),
    val myFollowParam: PageParam = PageParam(),
    val myDeliverList: List<PositionInfo> = listOf(),
    val myCollectList: List<PositionInfo> = listOf(),
    val myFollowList: List<CompanyInfo> = listOf()
) {
    fun buildDeliverListWithDates(): ArrayList<Any> {
        val totalList: ArrayList<Any> = arrayListOf()
        var last = ""
        myDeliverList.forEach {
            // Keeps the part before "T", parses it as yyyy-MM-dd and rewrites it in the
            // year/month/day character format, so only the day matters, not the time.
            val date = it.lastDeliverTime?.substringBefore("T")?.let { d ->
                TimeUtils.string2Date(d, "yyyy-MM-dd").let { d2 ->
                    TimeUtils.date2String(d2, "yyyy年MM月dd日")
                }
            }
            // A header is added only when the date changes from the last one seen, so groups
            // follow list order; positions with no delivery time get no header and join the group
            // above.
            if (date != null && date != last) {
                last = date
                totalList.add(date)
            }
            totalList.add(it)
        }
        return totalList
    }
}
