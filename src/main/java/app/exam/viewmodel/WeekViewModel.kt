/*
 * Keeps a Compose state with curriculum details and easyWrongInfo, and starts both loads on
 * creation. The detail load runs only when the saved profile has a last chosen curriculum. It
 * fetches on the IO dispatcher and turns any exception into a code -1 response before
 * handleResponse sees it.
 */
package app.exam.viewmodel

import app.base.handleResponse
import android.util.Log
import app.base.BaseViewModel
import app.session.UserSession
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import java.net.UnknownHostException

class WeekViewModel : BaseViewModel() {

    val state = mutableStateOf(
        WeekViewState(
            curriculumInfo = null,
            easyWrongInfo = null
        )
    )

    init {
        loadCurriculumDetail()
        // Runs in its own coroutine, so it does not wait for the detail request.
        launch {
            WeekLoadNewestIssue(this).invoke()
        }
    }

    fun loadCurriculumDetail() {
        // Nothing is requested when there is no profile or no last chosen curriculum, and the
        // state stays unchanged.
        UserSession.loadUserProfile()
            ?.lastChoiceCurriculum?.let { curriculumId ->
                viewModelScope.launch {
                    val response = withContext(Dispatchers.IO) {
                        try {
                            // The id conversion sits inside the try, so any exception it raises
                            // also becomes the code -1 response.
                            getService().getCurriculumDetail2(
                                curriculumId.toInt()
                            )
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
                            data?.let {
                                // A new state replaces the old one and keeps easyWrongInfo; null
                                // data leaves the state as it was.
                                state.value = WeekViewState(
                                    curriculumInfo = it,
                                    easyWrongInfo = state.value.easyWrongInfo
                                )
                            }
                        }
                    )
                }
            }
    }
}
