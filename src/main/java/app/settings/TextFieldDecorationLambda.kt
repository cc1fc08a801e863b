/*
 * Wraps the inner text field in a box padded by 15 dp and overlays hint text that shows only while
 * the feedback content is empty.
 */
package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.setting.logout.FeedbackViewState
import app.theme.hintColor
import com.velbetia.keeper.R

@Composable
internal fun TextFieldDecorationLambda(uiState: FeedbackViewState, innerTextField: @Composable () -> Unit) {
    Box(Modifier.padding(15.dp).fillMaxSize()) {
        innerTextField()
        // Because it is drawn after innerTextField, the hint sits over the typing area. Once
        // content is non-empty, an empty Text is still composed rather than removed.
        Text(
            text = when {
                uiState.content.isNotEmpty() -> ""
                else -> {
                    stringResource(id = R.string.app_mine_other_4_hint1)
                }
            }, style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.hintColor)
        )
    }
}
