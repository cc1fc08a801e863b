/*
 * Fetches the device graphic code into state, storing an empty string when the result is null.
 */
package app.setting.logout

import api.service.ApiService

// 获取验证码
internal suspend fun PwdViewModel.getGraphicCode() {
    val response = ApiService.call { getGraphicCodeForDevice() }
    handle(
        response = response,
        onSuccess = { resp ->
            state = state.copy(graphicCodeImage = resp ?: "")
        },
        onError = { _, _ -> false }
    )
}
