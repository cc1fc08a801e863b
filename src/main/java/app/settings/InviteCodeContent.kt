/*
 * Renders the invite code field. It shows the bound referrer's invitation code when the profile
 * has an upUserId, and the locally typed code otherwise. The field is editable only while upUserId
 * is null or empty, and edits go through an InviteCodeInputAction remembered per view model.
 */
package app.settings

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.address.ClearableTextField
import app.screens.CommonViewModel
import app.setting.logout.InviteCodeViewModel
import com.velbetia.keeper.R

@Composable
fun InviteCodeContent(commonViewModel: CommonViewModel, viewModel: InviteCodeViewModel) {
    val profileInfo = commonViewModel.getState().profileInfo
    val alreadyBoundId = profileInfo?.upUserId
    // When upUserId is set but upUserInvitationCode is null, this still falls back to the typed
    // code.
    val rawCode = when {
        alreadyBoundId.isNullOrEmpty() -> viewModel.code.value
        else -> profileInfo?.upUserInvitationCode ?: viewModel.code.value
    }
    // This is true when upUserId is null or empty, meaning no referrer is bound, and it controls
    // whether the field is enabled.
    val hasUpUserId = commonViewModel.getState().profileInfo?.upUserId.isNullOrEmpty()

    ClearableTextField(
        value = rawCode,
        titleRes = R.string.invite_code,
        hintRes = R.string.invite_code_input_hint,
        enabled = hasUpUserId,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Done),
        onValueChange = remember(viewModel) { InviteCodeInputAction(viewModel) }
    )
}
