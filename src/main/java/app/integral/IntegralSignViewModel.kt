/*
 * Holds one Compose state object for a sign-in and points screen and replaces it with copies as
 * responses arrive. Creation starts independent requests for the sign-in calendar, point tasks and
 * three goods lists, each writing only its own field. Reward tiers and today's status are derived
 * on demand from the stored calendar.
 */
package app.integral

import app.base.handleResponse
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import api.service.ApiService
import app.base.BaseViewModel
import com.velbetia.keeper.api.bean.goods.GoodsInfo

class IntegralSignViewModel: BaseViewModel() {
    var state: MutableState<IntegralSignState> = mutableStateOf(IntegralSignState())
        private set

    init {
        launch {
            val response = ApiService.call {
                getService().getSignInCalendar()
            }
            handleResponse(response) { data ->
                if (data != null) {
                    state.value = state.value.copy(signDays = data)
                }
            }
        }

        launch {
            val response = ApiService.call {
                getService().getMyPointTasks()
            }
            handleResponse(response) { data ->
                if (data != null) {
                    state.value = state.value.copy(pointTasks = data)
                }
            }
        }

        // Fills tabs 0, 1 and 2 up front, so each tab can be read without a reload.
        loadGoodsList(0)
        loadGoodsList(1)
        loadGoodsList(2)
    }

    fun getRewardTiers(): List<Triple<String, String, Boolean>> {
        // The last signed entry in list order supplies the streak. For example, cumulativeDays 12
        // on yesterday unlocks only the day 5 and day 10 tiers.
        val signedDay = state.value.signDays.lastOrNull { it.isSigned }

        // The streak only counts while the last signed day is today or yesterday
        val consecutiveDays =
            if (signedDay != null && (signedDay.isToady || signedDay.isYesterday)) {
                signedDay.cumulativeDays
            } else 0

        return listOf(
            Triple("第5天", "20", consecutiveDays >= 5),
            Triple("第10天", "30", consecutiveDays >= 10),
            Triple("第15天", "30", consecutiveDays >= 15),
            Triple("第20天", "50", consecutiveDays >= 20),
            Triple("第25天", "50", consecutiveDays >= 25),
            Triple("第30天", "100", consecutiveDays >= 30)
        )
    }

    fun getGoodsByTab(tab: Int): List<GoodsInfo> {
        return when (tab) {
            0 -> state.value.allGoods
            1 -> state.value.typeOneGoods
            2 -> state.value.typeTwoGoods
            else -> emptyList()
        }
    }

    fun loadGoodsList(entityType: Int) {
        // Type 0 requests goods of every type
        val actualEntityType = entityType.takeIf { it > 0 }
        launch {
            var item: String? = null
            var active: Boolean = true
            // With a filter selected, its value and enabled flag narrow the request. Otherwise no
            // value is sent and active stays true.
            val p = state.value.selectedFilterIndex

            if (p != null) {
                val index = p.toInt()

                val p = state.value.filters

                item = p[index].value
                active = p[index].enabled!!
            }

            val response = ApiService.call {
                // Asks for up to 500 goods in a single page.
                getService().getPointGoodsPage(1, 500, actualEntityType, item, active)
            }
            handleResponse(response) { data ->
                val list = data ?: emptyList()
                when (entityType) {
                    0 -> state.value = state.value.copy(allGoods = list)
                    1 -> state.value = state.value.copy(typeOneGoods = list)
                    2 -> state.value = state.value.copy(typeTwoGoods = list)
                }
            }
        }
    }

    fun isSignedToday(): Boolean {
        val today = state.value.signDays.find { it.isToady }
        // False when the calendar has no entry for today.
        return today != null && today.isSigned
    }
}
