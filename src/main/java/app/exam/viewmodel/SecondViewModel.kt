/*
 * Holds a Compose state of curriculum kinds and loads it from a remote call on creation and on
 * every refresh request. Each load first writes the refreshing flag, then fetches on the IO
 * dispatcher and turns failures into a code -1 response. handleResponse then routes the result to
 * a success or error branch, and both branches clear the flag.
 */
package app.exam.viewmodel

import app.base.handleResponse
import android.util.Log
import app.base.BaseViewModel
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppLogger
import androidx.compose.runtime.mutableStateOf
import java.net.UnknownHostException

class SecondViewModel : BaseViewModel() {

    /**
     * Each update copies the current value, so fields not named in the copy carry over.
     */
    val state = mutableStateOf(SViewState())

    init {
        getAllCurriculumKindsEN(
            isRefreshing = false
        )
    }

    fun getAllCurriculumKindsEN(
        isRefreshing: Boolean
    ) {
        AppLogger.d(TAG, "getCurriculumDetail ----->")
        state.value = currentState().copy(
            isRefreshing = isRefreshing
        )
        launch {
            val response = withContext(Dispatchers.IO) {
                // A failure becomes a code -1 response with a fixed message, or with the
                // exception's message when it has one, so handleResponse treats errors and server
                // replies the same way.
                try {
                    getService().getCurriculumKinds()
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
                }
            }
            handleResponse(
                response = response,
                onSuccess = { data ->
                    state.value = currentState().copy(
                        isRefreshing = false,
                        curriculumKindList = data ?: emptyList(),
                        errorInfo = null
                    )
                },
                onError = { code, message ->
                    state.value = currentState().copy(
                        isRefreshing = false,
                        errorInfo = message
                    )
                    true
                }
            )
        }
    }

    fun currentState() = state.value
}
