package app.train

import androidx.compose.runtime.Composable

/**
 * 对话框内容封装类
 *
 * 用于封装 [showApplyContent] 函数的参数
 * 提供统一的调用入口
 *
 * @param title 标题 Lambda
 * @param subtitle 副标题 Lambda
 * @param confirmText 确认按钮文字 Lambda
 * @param dismissText 取消按钮文字 Lambda
 * @param hint 提示文字 Lambda
 * @param onConfirm 确认回调
 * @param onDismiss 取消回调
 */
class DialogContentLambda(
    private val title: () -> String,
    private val subtitle: () -> String,
    private val confirmText: () -> String,
    private val dismissText: () -> String,
    private val hint: () -> String,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) {

    /**
     * 调用 [showApplyContent]
     */
    @Composable
    operator fun invoke() {
        // The lambdas are passed on uncalled, so each text is read only when showApplyContent
        // calls it, and it sees the current value at that point.
        showApplyContent(
            title = title,
            subtitle = subtitle,
            confirmText = confirmText,
            dismissText = dismissText,
            hint = hint,
            onConfirm = onConfirm,
            onDismiss = onDismiss
        )
    }
}
