package app.train

import androidx.compose.runtime.Composable

/**
 * 项目列表内容封装类
 *
 * 用于封装 [CertDetailContent] 函数的参数
 * 提供统一的调用入口
 *
 * @param items 要显示的项目列表（分类名称和项目内容对的列表）
 * @param titleText 标题 Lambda
 * @param message 副标题 Lambda
 * @param buttonText 按钮文字 Lambda
 * @param onAction 按钮点击回调
 */
class ItemListDialogContent(
    private val items: List<Pair<String, List<Pair<Int, String>>>>,
    private val titleText: () -> String,
    private val message: () -> String,
    private val buttonText: () -> String,
    private val onAction: () -> Unit
) {

    /**
     * 调用 [CertDetailContent]
     */
    @Composable
    operator fun invoke() {
        // The items are passed as given and the text lambdas are passed uncalled, so
        // CertDetailContent decides when each one is read.
        CertDetailContent(
            items = items,
            titleText = titleText,
            message = message,
            buttonText = buttonText,
            onAction = onAction
        )
    }
}
