/*
 * Builds the invite code screen: a top bar that goes back, a code field, a reward note and a
 * submit button. The button only opens a confirmation dialog showing the code, and confirming
 * calls viewModel.submit and then closes the dialog. When FinishEvent arrives, the profile is
 * reloaded through the shared view model. Once the profile carries an upUserId, the field and
 * button are disabled and the button shows its done label.
 */
package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.base.ViewEvent
import app.dialog.confirmDialog
import app.dialog.SimpleTopAppBar
import app.screen.coloredShadow
import app.screen.Screen
import app.screen.withTopPadding
import app.setting.logout.InviteCodeViewModel
import app.screens.CommonViewModel
import app.screens.LoadProfileCoroutine
import app.theme.textSecondary

/**
 * 描　述：填写邀请码
 */
@Composable
fun InviteCodeScreen(
    navCtrl: NavController,
    commonViewModel: CommonViewModel,
    viewModel: InviteCodeViewModel = viewModel(),
) {
    // This screen owns the dialog's visibility and passes it down to the body, whose button sets
    // it true. The dialog sets it false on dismiss or after confirming.
    var isShowDialog = remember { mutableStateOf(false) }
    // "确认" (ok) submits the code, while "修改" (cancel) only closes the dialog.
    confirmDialog(
        show = isShowDialog.value,
        message = "您填写的邀请码是" + viewModel.code.value,
        confirmText = "确认",
        cancelText = "修改",
        onDismiss = { isShowDialog.value = false },
        onConfirm = {
            viewModel.submit()
            isShowDialog.value = false
        },
    )
    Screen(
        screenName = "InviteCodePage",
        viewModel = viewModel,
        onEvent = { event ->
            when (event) {
                // After a successful submit, the shared view model reloads the profile, so the
                // bound referrer can show up in profileInfo.
                ViewEvent.FinishEvent -> {
                    commonViewModel.launch(LoadProfileCoroutine(commonViewModel) {})
                }
                else -> {}
            }
        },
        overlay = {
            InviteCodeTitleContent(navCtrl = navCtrl)
        },

        content = {
            InviteCodeBodyContent(commonViewModel, viewModel, isShowDialog)

        }
    )

}


/**
 * Shows a top bar with a fixed title, and its back action pops the navigation stack.
 */
@Composable
fun InviteCodeTitleContent(navCtrl: NavController) {
    SimpleTopAppBar(
        title = "填写邀请码",
        onBack = NavigationPopAction(navCtrl),
    )

}

/**
 * Lays out the field in a shadowed 54 dp row, a note box and a fixed 240 by 48 dp button, all
 * centred horizontally.
 */
@Composable
fun InviteCodeBodyContent(
    commonViewModel: CommonViewModel,
    viewModel: InviteCodeViewModel,
    isShowDialog: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.withTopPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        coloredShadow(modifier = Modifier.padding(16.dp).height(54.dp)) {
            InviteCodeContent(commonViewModel, viewModel)
        }

        // weight(1f) makes this box take all height left between the field and the button, so the
        // button sits at the bottom.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            Text(
                text = "填写推荐人的邀请码，立即获得20积分",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colors.textSecondary,
                fontSize = 12.sp
            )
        }

        // Opens the confirmation dialog; disabled once a referrer is bound
        Button(
            onClick = remember { SetVisibleTrueAction(isShowDialog) },
            modifier = Modifier.padding(bottom = 58.dp).size(240.dp, 48.dp),
            enabled = commonViewModel.getState().profileInfo?.upUserId.isNullOrEmpty(),
        ) {
            // The label switches to the done text under the same upUserId check that disables the
            // button.
            SubmitButtonContent(commonViewModel)
        }
    }
}
