package app.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.base.BaseViewModel

/**
 * Button label: "已完成" once a referrer id is bound (non-empty), otherwise "确定提交".
 */
@Composable
fun SubmitButtonContent(commonViewModel: BaseViewModel) {
    val profileInfo = commonViewModel.getState().profileInfo
    val alreadyBoundId = profileInfo?.getUpUserId()
    val buttonText = when {
        !alreadyBoundId.isNullOrEmpty() -> "已完成"
        else -> "确定提交"
    }
    Text(
        text = buttonText,
    )
}
