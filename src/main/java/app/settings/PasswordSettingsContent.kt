/*
 * Builds the password reset form as a column of five PwdTextField rows separated by dividers. Each
 * value shown comes from PwdViewState, and every callback is a small wrapper around the same
 * PwdViewModel. Each wrapper is kept with remember keyed on actions, so it is rebuilt only when a
 * different view model instance is passed. Without this, a new callback object would be created on
 * every recomposition.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.setting.logout.PwdViewModel
import app.setting.logout.PwdViewState
import com.velbetia.keeper.R

@Composable
fun PasswordSettingsContent(passwordInfo: PwdViewState, actions: PwdViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The mobile number is display only: with enabled set to false the phone keyboard options
        // and the action never come into play.
        PwdTextField(
            enabled = false,
            value = passwordInfo.mobile,
            iconRes = R.mipmap.password_icon1,
            labelRes = R.string.app_setting_pwd_mobile,
            hintRes = R.string.app_setting_pwd_mobile_hint,
            options = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
            onAction = remember(actions) { PhoneNumberInputAction(actions) }
        )
        PwdDivider()
        // Image-code row: it shows graphicCodeImage as an addon, and clicking that addon calls the
        // refresh wrapper so a new image can be fetched.
        PwdTextField(
            value = passwordInfo.imageCode,
            iconRes = R.mipmap.password_icon1,
            labelRes = R.string.app_setting_pwd_image,
            hintRes = R.string.app_setting_pwd_image_hint,
            options = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            onAction = remember(actions) { ShortCodeInputAction(actions) },
            addon = passwordInfo.graphicCodeImage,
            onClickAddon = remember(actions) { RefreshInvitationAction(actions) },
            showArrow = true,
            showDown = false
        )
        PwdDivider()
        // SMS-code row: showDown turns on the countdown text from state, and clearText gives the
        // row its own clear action.
        PwdTextField(
            value = passwordInfo.smsCode,
            iconRes = R.mipmap.password_icon2,
            labelRes = R.string.app_setting_pwd_code,
            hintRes = R.string.app_setting_pwd_code_hint,
            options = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            onAction = remember(actions) { SixDigitInputAction(actions) },
            countDownText = passwordInfo.countDownText,
            showDown = true,
            clearText = remember(actions) { ClearInviteAction(actions) }
        )
        PwdDivider()
        // Both password rows hide their input with the Password keyboard type. Only the confirm
        // row ends with ImeAction.Done, which marks it as the last field.
        PwdTextField(
            value = passwordInfo.newPassword,
            iconRes = R.mipmap.password_icon3,
            labelRes = R.string.app_setting_pwd_new,
            hintRes = R.string.app_setting_pwd_new_hint,
            options = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
            onAction = remember(actions) { InviteNoteInputAction(actions) }
        )
        PwdDivider()
        PwdTextField(
            value = passwordInfo.reNewPassword,
            iconRes = R.mipmap.password_icon3,
            labelRes = R.string.app_setting_pwd_confirm,
            hintRes = R.string.app_setting_pwd_confirm_hint,
            options = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            onAction = remember(actions) { NicknameInputAction(actions) }
        )
    }
}
