/*
 * Holds the points sign-in page state in one Compose state object and starts loading sign info,
 * point info and three goods lists as soon as the view model is built. Each goods load reads the
 * selected reward tier from state to build its filter. It fetches on the IO dispatcher, turns
 * failures into code -1 responses, and stores the list in the slot for its tab. isTodaySigned and
 * rewardTiers are worked out from signDays each time they are read.
 */
package com.velbetia.keeper.ui.pages.integral.vm

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import ca.ErrorLogger
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.goods.GoodsInfo
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import la.IntegralSignState
import la.loadPointInfo
import la.loadSignInfo
import v9.BaseViewModel

class IntegralSignViewModel : BaseViewModel() {

    /**
     * State is only replaced with copies, never changed in place, so readers of state.value see
     * each update as a new snapshot.
     */
    private val state = mutableStateOf(IntegralSignState())

    /**
     * The five loads run as separate coroutines, and each writes its own fields, so the order in
     * which they finish does not matter.
     */
    init {
        launch {
            state.loadSignInfo(this)
        }
        launch {
            state.loadPointInfo(this)
        }
        getGoodsList(0)
        getGoodsList(1)
        getGoodsList(2)
    }

    fun getState() = state.value

    /**
     * Indices outside 0 to 2 give an empty list rather than failing; for example, 3 returns
     * emptyList().
     */
    fun goodsForTab(tabIndex: Int): List<GoodsInfo> = when(tabIndex) {
        0 -> state.value.goods0
        1 -> state.value.goods1
        2 -> state.value.goods2
        else -> emptyList()
    }

    val isTodaySigned: Boolean
        get() {
            // If no day is flagged as today, the result is false.
            val todaySign = getState().signDays.find { it.isToady }
            return todaySign?.isSigned == true
        }

    val rewardTiers: List<Triple<String, String, Boolean>>
        get() {
            // The streak counts only while the last signed day is today or yesterday. Last signed
            // yesterday with cumulativeDays 12 marks tiers 5 and 10; last signed three days ago
            // gives 0.
            val cumulativeDays = getState().signDays.findLast { it.isSigned }?.takeIf { it.isToady || it.isYesterday }?.cumulativeDays ?: 0

            // Each Triple holds a label, a point value and whether the streak has reached that
            // tier, with thresholds every 5 days up to 30.
            return listOf(
                Triple("第5天", "20", cumulativeDays >= 5),
                Triple("第10天", "30", cumulativeDays >= 10),
                Triple("第15天", "30", cumulativeDays >= 15),
                Triple("第20天", "50", cumulativeDays >= 20),
                Triple("第25天", "50", cumulativeDays >= 25),
                Triple("第30天", "100", cumulativeDays >= 30)
            )
        }

    fun getGoodsList(tabIndex: Int) {
        // Tab 0 sends a null tabType; tabs 1 and 2 send their own index.
        val tabType = if (tabIndex > 0) tabIndex else null
        launch {

            var minPoint: String? = null
            var isMax = true
            // With no tier selected, minPoint stays null and isMax stays true. A selected index
            // must lie inside tiers.
            val selectedIndex = getState().selectedTierIndex
            if (selectedIndex != null) {
                minPoint = getState().tiers[selectedIndex].second
                isMax = getState().tiers[selectedIndex].third
            }

            // Network failures are turned into an error response instead of being thrown
            val response = withContext(Dispatchers.IO) {
                try {
                    // A single page of up to 500 items is requested.
                    api().fetchGoodsList(pageNum = 1, pageSize = 500, tabType = tabType, minPoint = minPoint, isMax = isMax)
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: " + e.message)
                    BaseResponse<List<GoodsInfo>>(code = -1, data = null, msg = "当前网络不可用")
                } catch (e: Throwable) {
                    val message = ErrorLogger.logError("e: ", e.message, "BaseRepository", e)
                    // The fixed message is used when the logger returns null.
                    BaseResponse<List<GoodsInfo>>(code = -1, data = null, msg = message ?: "请求异常")
                }
            }
            onResponse(response) { list ->
                val result = list ?: emptyList()
                // For any other tabIndex the result is dropped and state is unchanged.
                when (tabIndex) {
                    0 -> state.value = getState().copy(goods0 = result)
                    1 -> state.value = getState().copy(goods1 = result)
                    2 -> state.value = getState().copy(goods2 = result)
                }
            }
        }
    }
}
