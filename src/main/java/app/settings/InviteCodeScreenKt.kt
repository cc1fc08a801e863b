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
import app.base.BaseViewModel
import app.base.CompletionBlock
import app.screen.NoOpEventHandler
import app.base.ViewEvent
import app.dialog.confirmDialog
import app.dialog.SimpleTopAppBar
import app.screen.coloredShadow
import app.screen.Screen
import app.screen.withTopPadding
import app.setting.logout.InviteCodeViewModel
import app.setting.logout.SubmitInviteCodeAction
import app.theme.textSecondary

/**
 * 描　述：填写邀请码
 */
@Composable
fun InviteCodeScreen(
    navCtrl: NavController,
    commonViewModel: BaseViewModel,
    viewModel: InviteCodeViewModel = viewModel(),
) {
    // Dialog visibility is held here and passed down so the submit button can open the dialog and
    // the dialog can close it.
    var isShowDialog = remember { mutableStateOf(false) }
    // The labels are swapped against the callbacks: "修改" (ok) submits the code, while "确认"
    // (cancel) only closes the dialog.
    confirmDialog(
        show = isShowDialog.value,
        message = "您填写的邀请码是" + viewModel.code.value,
        confirmText = "修改",
        cancelText = "确认",
        onDismiss = { isShowDialog.value = false },
        onConfirm = {
            viewModel.launch(SubmitInviteCodeAction(viewModel))
            isShowDialog.value = false
        },
    )
    // Only FinishEvent is handled; every other event from the view model is ignored.
    Screen(
        tag = "InviteCodePage",
        viewModel = viewModel,
        onEvent = { event ->
            when (event) {
                // After a successful submit, the shared view model runs a completion block, so the
                // bound referrer can show up in profileInfo.
                ViewEvent.FinishEvent -> {
                    commonViewModel.launch(CompletionBlock(commonViewModel, NoOpEventHandler))
                }
                else -> {}
            }
        },
        title = {
            InviteCodeTitleContent(navCtrl = navCtrl)
        },

        body = {
            InviteCodeBodyContent(commonViewModel, viewModel, isShowDialog)

        }
    )

}


/**
 * Title bar whose back action pops the navigation stack.
 */
@Composable
fun InviteCodeTitleContent(navCtrl: NavController) {
    SimpleTopAppBar(
        title = "填写邀请码",
        onBack = NavigationPopAction(navCtrl),
    )

}

/**
 * Lays out the code field, the reward hint and the submit button; the hint box takes all spare
 * height, which pushes the button to the bottom.
 */
@Composable
fun InviteCodeBodyContent(
    commonViewModel: BaseViewModel,
    viewModel: InviteCodeViewModel,
    isShowDialog: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.withTopPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed height of 54 dp keeps the text field card a single line.
        coloredShadow(modifier = Modifier.padding(16.dp).height(54.dp)) {
            InviteCodeContent(commonViewModel, viewModel)
        }

        // weight(1f) uses the Column scope and fills the space between the card and the button.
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
            enabled = commonViewModel.getState().profileInfo?.getUpUserId().isNullOrEmpty(),
        ) {
            // The label follows the same profile check that disables the button.
            SubmitButtonContent(commonViewModel)
        }
    }
}
