/*
 * Holds composable lambdas as singleton values, so callers pass the same instance instead of
 * creating new lambdas. Two are button labels for a Row scope, and the third builds a page from
 * the current Context.
 */
package app.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Compose UI Lambda 包装器
 */
object ComposeLambdas {

    /**
     * 使用当前 Context 创建导航控制器并显示 JoinUsPage
     */
    object ContextContent {
        /**
         * LocalContext.current can only be read during composition, so the read stays inside the
         * lambda body.
         */
        val Instance: @Composable () -> Unit = {
            JoinUsPage(x4.i_2(LocalContext.current))
        }
    }

    /**
     * 返回首页按钮文本 Lambda
     */
    object HomeButton {
        val Instance: @Composable RowScope.() -> Unit = {
            androidx.compose.material3.Text("返回首页")
        }
    }

    /**
     * 提交申请按钮文本 Lambda
     */
    object SubmitButton {
        val Instance: @Composable RowScope.() -> Unit = {
            androidx.compose.material3.Text("提交申请")
        }
    }
}
