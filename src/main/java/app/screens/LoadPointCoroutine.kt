/*
 * Loads the user's point balance. The request runs on the IO dispatcher, handleResponse receives
 * the response, and on success the point value is copied into the view model's uiState. The outer
 * invoke runs these steps in order and calls onDone last.
 */
package app.screens

import android.util.Log
import app.base.handleResponse
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPointCoroutine(
    private val viewModel: CommonViewModel,
    private val onDone: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val response = withContext(Dispatchers.IO, LoadPointRequest(viewModel))
        viewModel.handleResponse(response, onSuccess = LoadPointUpdate(viewModel))
        // This runs after handleResponse whatever the response code, because the request wraps
        // every failure in a response instead of throwing.
        onDone()
    }

    private class LoadPointUpdate(
        private val viewModel: CommonViewModel,
    ) : suspend (Int?) -> Unit {
        override suspend fun invoke(p: Int?) {
            val currentState = viewModel.getState()
            // A null point value is stored as 0, so the UI state never holds null for points.
            val updatedState = currentState.copy(point = p ?: 0)
            viewModel.uiState.value = updatedState
        }
    }

    private class LoadPointRequest(
        private val viewModel: CommonViewModel,
    ) : suspend (CoroutineScope) -> BaseResponse<Int> {
        // Failures are returned as a response with code -1 instead of being thrown.
        override suspend fun invoke(scope: CoroutineScope): BaseResponse<Int> {
            return try {
                viewModel.getService().getMyPoint()
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(
                    code = -1,
                    data = null,
                    msg = "当前网络不可用"
                )
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                val errorMsg = e.message
                BaseResponse(
                    code = -1,
                    data = null,
                    msg = errorMsg ?: "请求异常"
                )
            }
        }
    }
}
