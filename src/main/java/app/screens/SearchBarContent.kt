package app.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.CoroutineScope

/**
 * Scaffold content that stores the bottom padding and hosts the app's NavHost with every
 * destination.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun MainNavHost(
    p1: PaddingValues,
    queryState: MutableState<Dp>,
    navController: NavHostController,
    queryText: MutableState<String>,
    suggestionState: MutableIntState,
    session: MainViewModel,
    repository: SaveableStateHolder,
    api: SystemUiController,
    scope: CoroutineScope,
    hostState: ModalBottomSheetState,
) {
    // The bottom padding (the bottom bar's height) is written into queryState before the graph is
    // built, so main reads the current height.
    val bottomBarHeight = p1.calculateBottomPadding()
    queryState.value = bottomBarHeight
    val query = queryText.value

    // Each transition is remembered once, made on first composition and reused after that; each
    // reads its length from suggestionState when it runs.
    val enterTransition = remember { AppNavGraph(suggestionState) }
    val exitTransition = remember { AppNavGraphSecondary(suggestionState) }
    val popEnterTransition = remember { MainNavGraphEnter(suggestionState) }
    val popExitTransition = remember { MainNavGraphExit(suggestionState) }

    // The four transitions go in as one-argument functions and the graph as AppNavGraph2.
    NavHost(
        navController,
        query,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        builder = AppNavGraph2(hostState, queryState, repository, navController, api, session, scope),
    )
}
