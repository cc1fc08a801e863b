/*
 * Picks the submit button label from the profile. It shows the done text once upUserId is
 * non-empty, and otherwise the submit text; a null profile counts as not bound.
 */
package app.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.screens.CommonViewModel

@Composable
fun SubmitButtonContent(commonViewModel: CommonViewModel) {
    val profileInfo = commonViewModel.getState().profileInfo
    val alreadyBoundId = profileInfo?.upUserId
    val buttonText = when {
        !alreadyBoundId.isNullOrEmpty() -> "已完成"
        else -> "确定提交"
    }
    Text(
        text = buttonText,
    )
}
