/*
 * User actions for FeedbackViewModel.onEvent: editing content or mobile, and submitting.
 */
package app.setting.logout

// 事件
sealed class FeedbackEvent {
    data class UpdateContent(val content: String) : FeedbackEvent()
    data class UpdateMobile(val mobile: String) : FeedbackEvent()
    object Submit : FeedbackEvent()

}
