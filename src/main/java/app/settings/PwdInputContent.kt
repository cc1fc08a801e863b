/*
 * Draws the feedback text field bound to uiState.content. Each edit is sent as UpdateContent
 * through OnPwdChangedLambda, and the field shows whatever content the next uiState carries.
 */
package app.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.setting.logout.FeedbackViewModel
import app.setting.logout.FeedbackViewState

@Composable
fun PwdInputContent(uiState: FeedbackViewState, viewModel: FeedbackViewModel) {
    BasicTextField(
        value = uiState.content,
        onValueChange = remember(viewModel) { OnPwdChangedLambda(viewModel = viewModel) },
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        decorationBox = { TextFieldDecorationLambda(uiState = uiState, innerTextField = it) })
}
