/*
 * Keeps the feedback form in Compose state and handles each FeedbackEvent. The two update events
 * replace content or mobile through copy. Submit checks the form in a coroutine and then calls
 * submitFeedback. Results reach the screen only as ViewEvent messages passed to send.
 */
package app.setting.logout

import api.service.ApiService
import app.base.handleResponse
import androidx.compose.runtime.mutableStateOf
import api.service.FeedbackService
import app.base.BaseViewModel
import app.base.ViewEvent
import com.blankj.utilcode.util.RegexUtils
import kotlinx.coroutines.delay

class FeedbackViewModel() : BaseViewModel() {
    private val _state = mutableStateOf(FeedbackViewState())
    fun getState() = _state.value

    fun onEvent(event: FeedbackEvent) {
        when (event) {
            is FeedbackEvent.UpdateContent -> {
                _state.value = getState().copy(content = event.content)
            }
            is FeedbackEvent.UpdateMobile -> {
                _state.value = getState().copy(mobile = event.mobile)
            }
            is FeedbackEvent.Submit -> {
                launch {
                    // Empty content stops with a toast, but content of only spaces still passes.
                    if (getState().content.isEmpty()){
                        send(ViewEvent.ShowToast("请先输入您的宝贵意见"))
                        return@launch
                    }
                    // 手机号可不填，填写时需格式正确
                    if (getState().mobile.isNullOrEmpty() || RegexUtils.isMobileSimple(getState().mobile)) {
                        // Sent before the request starts.
                        send(ViewEvent.ResetEvent)
                        // 提交
                        handleResponse(
                                ApiService.call { getService().submitFeedback(getState().content, getState().mobile ?: "", 1, "") },
                                onSuccess = {
                                    send(ViewEvent.ShowToast("提交成功"))
                                    delay(500)
                                    send(ViewEvent.DismissEvent)
                                }
                            )

                        // Runs once handleResponse returns, so back navigation also happens when
                        // the request fails.
                        send(ViewEvent.BackEvent);
                    } else {
                        // Reached only when the mobile is not empty and fails
                        // RegexUtils.isMobileSimple, for example "123".
                        send(ViewEvent.ShowToast("请先输入正确的手机号码"))
                    }
                }
            }
        }
    }
}
