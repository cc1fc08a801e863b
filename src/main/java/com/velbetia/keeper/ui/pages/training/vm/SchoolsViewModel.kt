/*
 * Loads the school list for a pending id and serves repeat ids from a per-id cache held in
 * SchoolsState. The constructor launches loadInitialData. loadSchools sets the loading flag,
 * resolves the id, and either reuses the cached list or fetches it on the IO dispatcher. Any
 * thrown error becomes a code -1 BaseResponse before handleResponse sees it.
 */
package com.velbetia.keeper.ui.pages.training.vm

import ab.SchoolsState
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import v9.BaseViewModel
import java.net.UnknownHostException

class SchoolsViewModel : BaseViewModel() {

    private val _state = mutableStateOf(SchoolsState())
    val state: SchoolsState get() = _state.value

    init {
        launch { loadInitialData() }
    }

    fun loadSchools(isPull: Boolean) {
        // loading becomes true only for pull refreshes, and each return path below sets it back to
        // false.
        setState(state.copy(loading = isPull))
        launch {
            val id = state.pendingId?.toInt() ?: run {
                setState(state.copy(loading = false)); return@launch
            }
            // Lists already loaded for this id are served from the cache
            if (state.cache.containsKey(id)) {
                setState(state.copy(schoolList = state.cache[id]))
                setState(state.copy(loading = false))
                return@launch
            }
            val response = withContext(Dispatchers.IO) {
                try { api().getSchools(id) }
                catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(code = -1, data = null, msg = "当前网络不可用")
                }
                catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
                }
            }
            handleResponse(response) { data ->
                state.cache[id] = data
                setState(state.copy(schoolList = data))
            }
            setState(state.copy(loading = false))
        }
    }

    fun setState(state: SchoolsState) {
        _state.value = state
    }
}
