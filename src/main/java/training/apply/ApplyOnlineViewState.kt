/*
 * Immutable state for a filterable, searchable training list, updated by copying. Its month picker
 * starts with an unrestricted entry, then labels for the current month and the next five.
 */
package training.apply

import com.velbetia.keeper.api.bean.common.BannerItem
import com.velbetia.keeper.api.bean.train.SelOptionItem
import com.velbetia.keeper.api.bean.train.TrainInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class ApplyOnlineViewState(
	val banners: List<BannerItem> = emptyList(),
	val isSearch: Boolean = false,
	val isRefreshing: Boolean = false,
	val trainTypes: List<SelOptionItem>? = null,
	val areas: List<SelOptionItem>? = null,
	val schools: List<SelOptionItem>? = null,
	val months: List<SelOptionItem> = listOf(
		SelOptionItem(0, "不限"),
		SelOptionItem(1, MonthLabels.formatMonth(0)),
		SelOptionItem(2, MonthLabels.formatMonth(1)),
		SelOptionItem(3, MonthLabels.formatMonth(2)),
		SelOptionItem(4, MonthLabels.formatMonth(3)),
		SelOptionItem(5, MonthLabels.formatMonth(4)),
		SelOptionItem(6, MonthLabels.formatMonth(5))
	),
	val data: List<TrainInfo>? = null,
	val trainTypeIndex: Int? = null,
	val areaIndex: Int? = null,
	val schoolIndex: Int? = null,
	val monthIndex: Int = 0,
	val searchText: String? = null
) {
	/**
	 * Naming the companion lets callers write MonthLabels.formatMonth as well as
	 * ApplyOnlineViewState.formatMonth.
	 */
	companion object MonthLabels {
		// Label ("yyyy年MM月") of the month that lies monthOffset months after the current one
		fun formatMonth(monthOffset: Int): String {
			val currentDate = Date(System.currentTimeMillis())
			// Setting day 1 with the offset added to MONTH lets the lenient Calendar carry into
			// the year, so November plus 2 becomes January of the next year.
			val calendar = Calendar.getInstance().apply {
				time = currentDate
				set(get(Calendar.YEAR), get(Calendar.MONTH) + monthOffset, 1)
				// Rolling back one day wraps to the last day of the same month, because roll
				// leaves the month and year unchanged.
				roll(Calendar.DAY_OF_MONTH, -1)
			}
			return SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(calendar.time)
		}
	}
}
