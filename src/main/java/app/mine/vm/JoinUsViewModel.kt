/*
 * Checks a join application held in Compose state and submits it, recording whether it succeeded
 * as a flag in that state. submit launches a coroutine that checks the required fields in order,
 * runs the service call on the IO dispatcher, and then passes the response to handleResponse. Any
 * exception from the call becomes a code -1 response, so handleResponse always gets a result.
 */
package app.mine.vm

import app.base.handleResponse
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.user.RecipientAddress
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JoinUsViewModel : BaseViewModel() {
    /**
     * The UI reads this state. Each change replaces the whole value with a copy, so observers see
     * it.
     */
    val state = mutableStateOf(JoinUsViewState())
    fun getState(): JoinUsViewState {
        return state.value
    }

    fun submit() {
        launch {
            // Appellation is checked before telephone, so when both are empty only the first toast
            // is sent.
            if (getState().appellation.isNullOrEmpty()) {
                send(ViewEvent.ShowToast("请输入您的称呼"))
                return@launch
            }
            if (getState().telephone.isNullOrEmpty()) {
                send(ViewEvent.ShowToast("请输入手机号/固定电话"))
                return@launch
            }
            val res: BaseResponse<RecipientAddress> = withContext(Dispatchers.IO) {
                try {
                    // The fields are read from state when the call runs on IO, not when submit was
                    // called.
                    getService().submitEnterApply(
                        getState().appellation,
                        getState().institutionType.typeCode, getState().telephone
                    )
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    // An unreachable host gets a fixed message. Any other throwable uses its own
                    // message, or a default when that message is null.
                    BaseResponse(code = -1, data = null, msg = "当前网络不可用")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}", e)
                    BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
                }
            }
            handleResponse(
                res,
                onSuccess = { _ ->
                    state.value = getState().copy(
                        submitResult = true
                    )
                },
                onError = { _, _ ->
                    state.value = getState().copy(
                        submitResult = false
                    )
                    false
                },
            )
        }
    }
}
