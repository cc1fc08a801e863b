package app.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import kotlinx.coroutines.CoroutineScope

/**
 * The floating customer service button: shown while the current route (on main, the selected tab
 * index) is still in the view model's route list; a tap opens the customer service sheet, the close
 * icon removes the route from the list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MainFloatingButton(
    destination: NavDestination?,
    viewModel: MainViewModel,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    // On main, the key is the tab index as a string, for example "2" for the third tab, so each
    // tab's button is dismissed separately.
    val route = if (destination?.route == "main") viewModel.currentState.selectTabIndex.toString() else destination?.route
    // Dismissing passes the same key that was tested for visibility. A null route never shows the
    // button.
    closeableOverlay(
        visible = route != null && viewModel.currentState.routeList.contains(route),
        bottomPadding = { 0.dp },
        onClick = LaunchScaffoldAction(sheetState, scope),
        onClose = { viewModel.onEvent(MainEvent.DismissFloatButton(route)) },
    )
}
