/*
 * Holds the hospital screen's Compose state and fills it from two network calls, one for the
 * hospital list and one for the area options. init starts both loads once. Each load makes its
 * service call off the main thread, turns exceptions into a BaseResponse with code -1, and passes
 * the result to handle, whose callbacks write the new state. Every write copies the current
 * viewState, so fields set by the other load are kept.
 */
package app.hospital.physical

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.physical.OptionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException
import com.blankj.utilcode.util.ToastUtils

class HospitalViewModel2 : BaseViewModel() {

    val state = mutableStateOf(HospitalViewState())
    /**
     * The delegate reads state.value on each access, so each copy in a callback starts from the
     * latest state rather than from an earlier snapshot.
     */
    val viewState by state

    /**
     * isInit is cleared before the loads start, so later calls do nothing.
     */
    fun init() {
        if (viewState.isInit) {
            state.value = viewState.copy(isInit = false)
            loadHospitalList()
            loadSelectOptionByGroup()
        }
    }

    fun loadHospitalList() {
        // Set before launching; both callbacks reset it to false.
        state.value = viewState.copy(isRefreshing = true)
        launch {
            // Request runs on the IO dispatcher; any failure becomes an error response
            val response = withContext(Dispatchers.IO) {
                try {
                    // An aId of -1 is sent as null, and a null aId also stays null; 5 is sent as
                    // 5.
                    getService().getHospitalList(
                        aId = viewState.aId.takeIf { it != -1 },
                        supportType = viewState.supportType
                    )
                } catch (e: UnknownHostException) {
                    // Caught before Throwable so a missing host gets the fixed no-network message
                    // instead of the exception text.
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(-1, data = null, msg = "当前网络不可用")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    // Uses the fixed text when the exception has no message.
                    BaseResponse(-1, data = null, msg = e.message ?: "请求异常")
                }
            }
            // On success, a null list becomes empty. On error, the old list is kept and the
            // message is shown as a toast.
            handle(
                response,
                onSuccess = {
                    state.value = viewState.copy(
                        isRefreshing = false,
                        hospitalList = it ?: emptyList()
                    )
                },
                onError = { _, message ->
                    state.value = viewState.copy(isRefreshing = false)
                    ToastUtils.showShort(message)
                    false
                }
            )
        }
    }

    fun loadSelectOptionByGroup() {
        launch {
            // Request runs on the IO dispatcher; any failure becomes an error response
            val response = withContext(Dispatchers.IO) {
                try {
                    // Asks for the options of the "area" group.
                    getService().selectOptions("area")
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(-1, data = null, msg = "当前网络不可用")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(-1, data = null, msg = e.message ?: "请求异常")
                }
            }
            // On error, the previous areaList stays in place.
            handle(
                response,
                onSuccess = { options: List<OptionItem>? ->
                    // "Unlimited" entry always comes first
                    val result = arrayListOf<OptionItem>(
                        OptionItem(-1, "不限")
                    ).apply {
                        // With null options, only the "不限" entry remains; two options give three
                        // entries.
                        if (options != null) addAll(options)
                    }
                    state.value = viewState.copy(areaList = result)
                },
                onError = { _, message -> ToastUtils.showShort(message); false }
            )
        }
    }
}
