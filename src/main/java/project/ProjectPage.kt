package project

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.address.RefreshListContent
import app.address.SelectPageAction
import app.base.ViewEvent
import app.dialog.SimpleTopAppBar
import app.mine.vm.MessageViewModel
import app.screen.Screen
import app.screen.swipeRefresh
import app.screen.withTopPadding
import app.screens.CommonViewModel
import app.screens.LoadUnReadCountJob
import app.screens.NoOpAction2

/**
 * The "message" page: the message list (RefreshListContent) under a top bar, pulled to refresh
 * from page 1. After a message or all of them are marked read the view model sends CancelEvent,
 * and the unread count shown on the mine tab is loaded again.
 */
@Composable
fun ProjectPage(
    navCtrl: NavHostController,
    commonViewModel: CommonViewModel,
    viewModel: MessageViewModel = viewModel(),
) {
    val listState = rememberLazyListState()
    Screen(
        screenName = "MessagePage",
        viewModel = viewModel,
        onEvent = {
            if (it is ViewEvent.CancelEvent) {
                // Reloads the unread count through the common view model, so the mine tab's count
                // follows messages marked read on this page.
                commonViewModel.launch(LoadUnReadCountJob(commonViewModel, NoOpAction2))
            }
        },
        onLaunch = { viewModel.loadMessageList(1) },
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // isRefreshing is passed as a lambda, so the indicator reads the view model's current
            // state instead of a captured value.
            swipeRefresh(
                modifier = Modifier.withTopPadding(),
                isRefreshing = { viewModel.getState().isRefreshing },
                onRefresh = SelectPageAction(viewModel)
            ) {
                // RefreshListContent returns content that is run in the swipe-refresh scope.
                RefreshListContent(listState, viewModel)(this)
            }
            // Placed after the list in the Box, so it is drawn over it; withTopPadding keeps the
            // list below the bar.
            SimpleTopAppBar(title = "消息", onBack = { navCtrl.popBackStack() })
        }
    }
}
