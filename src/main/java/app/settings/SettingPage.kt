/*
 * Renders the settings screen from SettingViewModel's page state: a scrolling, shadowed card of
 * settingItems rows, a logout button placed by the list, and a top app bar drawn over both. One
 * confirm dialog serves four actions. The state says whether it shows and which confirmType it
 * has, toDialogInfo gives its texts, and confirming dispatches the matching event. Row taps go
 * through ClickableModifier along with the version flags and the nav controller, and a RetryEvent
 * from the view model resets navigation to the login route.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.base.ViewEvent
import app.dialog.CheckUpgrade
import app.dialog.SimpleTopAppBar
import app.dialog.confirmDialog
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.withTopPadding
import app.setting.logout.SettingViewEvent
import app.setting.logout.SettingViewModel
import app.theme.buttonShape
import app.theme.pageBackground
import app.theme.subTextColor
import com.blankj.utilcode.util.AppUtils
import com.velbetia.keeper.api.bean.app.VersionInfo
import com.velbetia.keeper.R

/**
 * The rows of the settings list: the route or action key SettingClickAction dispatches on, and the
 * label shown.
 */
val settingItems: List<Pair<String, String>> = listOf(
    "setting_pwd" to "修改密码",
    "setting_invite_code" to "填写邀请码",
    "setting_address" to "收货地址",
    "setting_cache" to "清除缓存",
    "setting_version" to "检查更新",
    "setting_about" to "关于我们",
    "setting_privacy" to "隐私政策",
    "setting_privacy_withdraw" to "撤回同意隐私政策",
    "setting_unregister" to "注销账号",
)

/**
 * 设置：设置项列表、确认弹窗与退出登录按钮
 */
@Composable
fun settingScreen(
    navCtrl: NavHostController,
    viewModel: SettingViewModel = viewModel(),
) {
    // Read through pageState.value, so any state change recomposes the dialog and the rows.
    val state = viewModel.pageState.value
    // Set by the version row; CheckUpgrade shows its dialog while this is true.
    val versionChecking = remember { mutableStateOf(false) }
    // Filled by CheckUpgrade's onVersionLoaded and passed to every row's click handler; null until
    // a version has loaded.
    val versionInfo = remember { mutableStateOf<VersionInfo?>(null) }
    // Click time for the logout button's handler, 0 at first and kept across recompositions.
    val logoutClickTime = remember { mutableLongStateOf(0L) }

    // Gets the MutableState itself, not its value, so later changes to the flag reach it without a
    // new argument from this page.
    CheckUpgrade(visible = versionChecking, onVersionLoaded = { versionInfo.value = it })

    // confirmType decides what confirming does: 1 logout, 2 delete account, 3 clear cache,
    // 4 withdraw privacy consent.
    val dialogInfo = state.toDialogInfo()
    // Shown only when showConfirm is set and toDialogInfo returned texts. A null dialogInfo keeps
    // the dialog hidden, and null fields fall back to an empty title or message or to the default
    // button labels.
    confirmDialog(
        show = state.showConfirm && dialogInfo != null,
        title = dialogInfo?.title ?: "",
        message = dialogInfo?.content ?: "",
        cancelText = dialogInfo?.cancelBtn ?: "取消",
        confirmText = dialogInfo?.confirmBtn ?: "确定",
        onDismiss = { viewModel.onEvent(SettingViewEvent.DismissConfirm) },
        onConfirm = {
            val type = state.confirmType
            viewModel.onEvent(SettingViewEvent.DismissConfirm)
            when (type) {
                // type was captured before DismissConfirm was sent, so the dialog closes first;
                // any value outside 1 to 4 only closes it.
                1 -> viewModel.onEvent(SettingViewEvent.Logout)
                2 -> viewModel.onEvent(SettingViewEvent.DeleteAccount)
                3 -> viewModel.onEvent(SettingViewEvent.ClearCache)
                4 -> viewModel.onEvent(SettingViewEvent.WithdrawConsent)
            }
        }
    )

    // RetryEvent follows a logout or a deleted account: the stack is cleared back to login.
    Screen(
        screenName = "SettingPage",
        viewModel = viewModel,
        onEvent = {
            if (it is ViewEvent.RetryEvent) {
                // popUpTo(0) with inclusive empties the whole back stack, so going back from login
                // can't return to settings.
                navCtrl.navigate("login") {
                    popUpTo(0) { inclusive = true }
                }
            }
        },
    ) {
      // The Box stacks the app bar over the scrolling layout.
      Box(modifier = Modifier.fillMaxSize()) {
        // Scrolls so the logout button stays reachable on short screens.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.pageBackground)
                .verticalScroll(rememberScrollState())
        ) {
            // The list and the logout button get separate refs so the button can be placed
            // relative to the list.
            val (list, logout) = createRefs()
            Column(
                modifier = Modifier
                    .withTopPadding()
                    .constrainAs(list, TopConstraint)
            ) {
                coloredShadow(modifier = Modifier.padding(horizontal = 16.dp)) {
                    Column {
                        // Each row's modifier comes from ClickableModifier applied to the base
                        // size, so what a tap does depends on the item's key.
                        settingItems.forEach { item ->
                            val modifier = ClickableModifier(item, versionChecking, versionInfo, viewModel, navCtrl)(
                                Modifier
                                    .fillMaxWidth()
                                    .height(50.dp)
                            )
                            Row(
                                modifier = modifier.padding(horizontal = 15.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = item.second, style = MaterialTheme.typography.titleSmall)
                                Spacer(modifier = Modifier.weight(1f))
                                // Only the cache and version rows show a value; the other rows get
                                // an empty Text, so every row has the same layout.
                                val value = when (item.first) {
                                    "setting_cache" -> state.cacheSize
                                    "setting_version" -> AppUtils.getAppVersionName()
                                    else -> ""
                                }
                                Text(
                                    text = value,
                                    color = MaterialTheme.colorScheme.subTextColor,
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                            // Drawn after every row, the last one included.
                            PwdDivider()
                        }
                    }
                }
            }
            // The click goes through DebouncedClick with logoutClickTime, and the placement comes
            // from LogoutButtonConstraints built on the list ref.
            TextButton(
                onClick = DebouncedClick(logoutClickTime, viewModel),
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 40.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .constrainAs(logout, LogoutButtonConstraints(list)),
                shape = MaterialTheme.shapes.buttonShape,
                content = LogoutButtonHolder.logoutButtonContent
            )
        }
        // Composed after the ConstraintLayout in the same Box, so it draws on top of the scrolled
        // content.
        SimpleTopAppBar(
            title = stringResource(R.string.app_setting_title),
            onBack = PopBackStackAction(navCtrl)
        )
      }
    }
}
