/*
 * Checks the phone number and graphic code in the login state, then asks the service to send an
 * SMS code for that number and the device's unique ID. If a check fails, it only shows a toast.
 * Both result callbacks send a back event. On success, any returned code fills smsCode, and a
 * 60-second countdown updates countDownText once per second.
 */
package app.login

import android.util.Log
import app.base.ViewEvent
import com.blankj.utilcode.util.DeviceUtils
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

/**
 * 发送短信验证码
 */
class SmsCodeRequest(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        when {
            // Only an 11-character mobile passes. For example, a 10-digit entry shows the toast
            // and sends no request.
            viewModel.getUiState().mobile.isEmpty() || viewModel.getUiState().mobile.length != 11 -> {
                viewModel.send(ViewEvent.ShowToast("请输入正确的手机号"))
                return
            }
            viewModel.getUiState().imageCode.isEmpty() -> {
                viewModel.send(ViewEvent.ShowToast("请输入图形验证码"))
                return
            }

            else -> {
                // ResetEvent goes out before the request, and each result callback below sends
                // BackEvent afterwards.
                viewModel.send(ViewEvent.ResetEvent)
                // Thrown errors become a code -1 response, so handle always receives a result.
                val result = withContext(Dispatchers.IO) {
                    try {
                        viewModel.getService()
                            .sendSmsCode(
                                viewModel.getUiState().mobile,
                                viewModel.getUiState().imageCode,
                                DeviceUtils.getUniqueDeviceId()
                            )
                    } catch (e: UnknownHostException) {
                        Log.e("BaseRepository", "e: ${e.message}")
                        BaseResponse<String>(code = -1, data = null, msg = "当前网络不可用")
                    } catch (e: Throwable) {
                        Log.e("BaseRepository", "e: ${e.message}")
                        BaseResponse<String>(code = -1, data = null, msg = e.message ?: "请求异常")
                    }
                }
                viewModel.handle(result, onSuccess = {
                    viewModel.send(ViewEvent.BackEvent)
                    it?.let {
                        viewModel.uiState.value = viewModel.getUiState().copy(smsCode = it)
                    }

                    var countdown = 60
                    while (countdown > 0) {
                        // The count drops before each update, so the first value shown is 59s and
                        // the last pass, at 0, clears the text. With one-second delays the loop
                        // lasts about 60 seconds and holds this coroutine until it ends.
                        countdown--

                        viewModel.uiState.value = viewModel.getUiState().copy(
                            countDownText = if (countdown > 0) "${countdown}s" else ""
                        )
                        delay(1000)
                    }
                }, onError = { code, message ->
                    viewModel.send(ViewEvent.BackEvent)
                    false
                })
            }
        }
    }
}
