package app.settings

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.base.BaseViewModel
import app.setting.logout.InviteCodeViewModel
import com.velbetia.keeper.R

/**
 * Shows the referrer's invite code once one is bound; otherwise it shows the user's own input.
 */
@Composable
fun InviteCodeContent(commonViewModel: BaseViewModel, viewModel: InviteCodeViewModel) {
    val profileInfo = commonViewModel.getState().profileInfo
    val alreadyBoundId = profileInfo?.getUpUserId()
    // An empty id counts as unbound, just like null.
    val rawCode = when {
        alreadyBoundId.isNullOrEmpty() -> viewModel.code.value
        else -> profileInfo?.getUpUserInvitationCode() ?: viewModel.code.value
    }
    // Despite its name, this is true when there is no upper user, and it shows the clear icon only
    // while the code is editable.
    val hasUpUserId = commonViewModel.getState().profileInfo?.getUpUserId().isNullOrEmpty()

    ClearableTextField(
        value = rawCode,
        labelRes = R.string.invite_code,
        placeholderRes = R.string.invite_code_input_hint,
        isShowCleanIcon = hasUpUserId,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Done),
        onChange = remember(viewModel) { InviteCodeInputAction(viewModel) }
    )
}
