/*
 * Draws the feedback form's contact mobile input as a bare text field with its own hint overlay,
 * and sends each edit to the feedback view model.
 */
package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.setting.logout.FeedbackViewModel
import app.setting.logout.FeedbackViewState
import app.theme.hintColor
import com.velbetia.keeper.R

/**
 * Single-line contact mobile field of the feedback form; edits go to the view model through
 * OnCodeChangedLambda, and the hint shows while the field is empty.
 */
@Composable
fun FieldLabelContent(uiState: FeedbackViewState, viewModel: FeedbackViewModel) {
    // A null mobile in the state shows as an empty field, and that empty value is also what makes
    // the hint appear.
    val mobile = uiState.mobile ?: ""
    // The change callback is remembered per view model instance. It is built once and rebuilt only
    // if a different view model is passed.
    BasicTextField(
        value = mobile,
        onValueChange = remember(viewModel) { OnCodeChangedLambda(viewModel = viewModel) },
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
        decorationBox = { innerTextField ->
            Box(Modifier.padding(horizontal = 15.dp), contentAlignment = Alignment.CenterStart) {
                // The editable text is placed first and the hint after it in the same
                // start-aligned Box, so the hint lies over the empty field at the same spot.
                innerTextField()
                // The check reads the state value rather than local text, so the hint disappears
                // only once the edit has reached the view model and come back in uiState.
                if (mobile.isEmpty()) {
                    Text(
                        text = stringResource(id = R.string.app_mine_other_4_hint2),
                        style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.hintColor)
                    )
                }
            }
        })
}
