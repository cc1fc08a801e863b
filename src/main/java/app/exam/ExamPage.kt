package app.exam

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.dialog.bannerDialog
import app.exam.viewmodel.SecondViewModel
import app.screen.Screen
import app.screen.swipeRefresh
import app.theme.highlight
import app.theme.subtleText
import app.theme.surfaceBackground
import com.velbetia.keeper.R

/**
 * Needed for the pager state API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExamPage(
    navCtrl: NavHostController,
    viewModel: SecondViewModel = viewModel(),
) {
    val state = viewModel.state

    val scope = rememberCoroutineScope()

    // The page count is read from the view model on each call, so the pager follows list changes.
    val pagerState = rememberPagerState { viewModel.state.curriculumKindList.size }

    // Both callbacks copy the state captured at composition; any other field changed since then is
    // overwritten with that copy.
    bannerDialog(
        state.showVip,
        R.mipmap.tk_img_bannertip2,
        onDismiss = {
            viewModel.state = state.copy(showVip = false)
        },
        onConfirm = {
            viewModel.state = state.copy(showVip = false)
            navCtrl.navigate("mine_vip_en")
        })

    // The refresh flag is read through a provider lambda, so the swipe indicator sees the current
    // value rather than one fixed at composition.
    val content: @Composable () -> Unit = {
        swipeRefresh(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceBackground)
                .fillMaxSize(),
            isRefreshing = StateProvider(state),
            onRefresh = remember(viewModel) { ShowLoadingAction(viewModel) },
            content = RefreshBoxContent(
                state = state,
                pagerState = pagerState,
                scope = scope, viewModel = viewModel, navCtrl = navCtrl,

                ),
        )
    }
    // The view model is passed as the screen's state holder under a fixed screen name.
    Screen(
        name = "ExamPageSecond",
        state = viewModel,
        content = content
    )
}

/**
 * A one-line side-menu item; enabled marks the selected entry, not whether it can be clicked.
 */
@Composable
fun ActionButton(enabled: Boolean, label: String, onClick: () -> Unit) {
    // Stays clickable whether or not enabled is true; only the colours change.
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .background(if (enabled) Color.White else Color.Transparent)
            .clickable(onClick = ActionWrapper(onClick)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Indicator bar shown for the selected item.
        Box(
            Modifier
                .height(48.dp)
                .width(4.dp)
                .background(if (enabled) MaterialTheme.colorScheme.highlight else Color.Transparent)
        )
        // Long labels are cut to one line with an ellipsis.
        Text(
            label,
            modifier = Modifier.padding(start = 12.dp),
            color = if (enabled) {
                MaterialTheme.colorScheme.highlight
            } else {
                MaterialTheme.colorScheme.subtleText
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
