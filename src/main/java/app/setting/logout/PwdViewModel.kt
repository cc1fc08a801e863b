/*
 * Holds the reset-password form as one immutable PwdViewState in Compose state and handles
 * ResetPasswordEvent actions through dispatch. Update actions copy a single field into a new
 * state. Cancel checks the mobile and image code, requests an SMS code along with the device id,
 * then runs a countdown label. Confirm launches changePassword. Both network paths run inside
 * launch, so dispatch returns before they finish.
 */
package app.setting.logout

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.base.BaseViewModel
import app.base.ViewEvent
import api.service.ApiService
import com.blankj.utilcode.util.DeviceUtils
import kotlinx.coroutines.delay

class PwdViewModel : BaseViewModel() {
    /**
     * The whole state is replaced through copy on every change, so Compose readers see each update
     * as a new value.
     */
    var state by mutableStateOf(PwdViewState())

    fun dispatch(action: ResetPasswordEvent) {
        when (action) {
            is ResetPasswordEvent.Cancel -> {
                launch {
                    send(ViewEvent.ResetEvent)
                    // The mobile must be exactly 11 characters. Either failed check shows a toast
                    // and ends the coroutine before any request is made.
                    if (state.mobile.isEmpty() || state.mobile.length != 11) {
                        send(ViewEvent.ShowToast("请输入正确的手机号"))
                        return@launch
                    }
                    if (state.imageCode.isEmpty()) {
                        send(ViewEvent.ShowToast("请输入图形验证码"))
                        return@launch
                    }
                    handle(
                        ApiService.call {
                            getService().sendSmsCode(
                                state.mobile,

                                state.imageCode,
                                DeviceUtils.getUniqueDeviceId()
                            )
                        }, {
                            send(ViewEvent.BackEvent)
                            // A null response value leaves the current smsCode unchanged.
                            it?.let {
                                state = state.copy(smsCode = it)
                            }
                            // Trace: second 0 gives "9s", second 8 gives "1s", and second 9 clears
                            // the label. With the one-second delay after each step, the loop lasts
                            // about ten seconds.
                            for (second in 0..9) {//0-9
                                val countTime = 10 - (second + 1)//9-0
                                state = if (countTime > 0) {
                                    state.copy(countDownText = "${(countTime)}s")
                                } else {
                                    state.copy(countDownText = "")
                                }
                                delay(1000)
                            }
                            return@handle
                        }, { code, msg ->
                            send(ViewEvent.BackEvent)
                            return@handle false
                        })
                }
            }

            is ResetPasswordEvent.Confirm -> {
                launch { changePassword() }
            }


            is ResetPasswordEvent.UpdateImageCode -> {
                // Update actions change only their own field and run no validation.
                state = state.copy(imageCode = action.imageCode)
            }

            is ResetPasswordEvent.UpdateMobile -> {
                state = state.copy(mobile = action.mobile)
            }

            is ResetPasswordEvent.UpdateNewPassword -> {
                state = state.copy(newPassword = action.newPassword)
            }

            is ResetPasswordEvent.UpdateReNewPassword -> {
                state = state.copy(reNewPassword = action.reNewPassword)
            }

            is ResetPasswordEvent.UpdateSmsCode -> {
                state = state.copy(smsCode = action.smsCode)
            }
        }
    }

}
