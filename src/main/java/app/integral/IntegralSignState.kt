package app.integral

import com.velbetia.keeper.api.bean.goods.GoodsInfo
import com.velbetia.keeper.api.bean.point.SignDay
import com.velbetia.keeper.api.bean.point.SignTask

/**
 * A goods filter of the points mall: [value] is the sort key sent with the goods request and
 * [enabled] whether it sorts in descending order.
 */
data class GoodsFilter(
    val label: String,
    val value: String?,
    val enabled: Boolean?,
)

/**
 * State of the points page: the sign-in calendar, the point tasks, the goods of the three tabs
 * (all, type 1, type 2) and the goods filter, plus the sign dialog and filter menu flags.
 */
data class IntegralSignState(
    val signDays: List<SignDay> = emptyList(),
    val pointTasks: List<SignTask> = emptyList(),
    val allGoods: List<GoodsInfo> = emptyList(),
    val typeOneGoods: List<GoodsInfo> = emptyList(),
    val typeTwoGoods: List<GoodsInfo> = emptyList(),
    val filters: List<GoodsFilter> = listOf(
        GoodsFilter("积分从低到高", "pricePoint", false),
        GoodsFilter("积分从高到低", "pricePoint", true),
    ),
    val selectedFilterIndex: Int? = null,
    val showSignDialog: Boolean = false,
    val showFilterMenu: Boolean = false,
) {
    /** The running streak: the latest signed day's cumulativeDays, while it is today or yesterday. */
    val continuousDays: Int
        get() = signDays.lastOrNull { it.isSigned }
            ?.takeIf { it.isToady || it.isYesterday }?.cumulativeDays ?: 0
}
