package app.setting.logout

// 获取验证码
internal suspend fun PwdViewModel.getGraphicCode() {
    // A null image is stored as an empty string.
    val response = call { getGraphicCodeForDevice() }
    handle(
        response = response,
        success = { resp ->
            setState(state.copy(graphicCodeImage = resp ?: ""))
        },
        business = { _, _ -> false }
    )
}
