package app.setting.logout

// 状态
data class FeedbackViewState(
    val content: String = "",
    val mobile: String? = null,
)
