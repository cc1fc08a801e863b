package app.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import navcompose.NavHostComposables
import state.ListScrollState
import systembars.SystemBarsStyler
import uistate.BottomState

/**
 * Scaffold content that stores the top padding and hosts the app's NavHost with every destination.
 */
internal class SearchBarContent(
    private val queryState:  MutableState<Dp>,
    private val navController: NavHostController,
    private val queryText: MutableState<String>,
    private val suggestionState: ListScrollState,
    private val session: DataSource,
    private val repository: BottomState,
    private val api: SystemBarsStyler,
    private val scope: CoroutineScope,
    private val hostState: SnackbarHostState,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * Bit 4 in the flags means the padding changed and 2 means it is unchanged; when neither is
     * set, the composer is asked directly.
     */
    override fun invoke(p1: PaddingValues, composer: Composer, p: Int) {
        // Skips recomposition when the padding is unchanged and the composer allows skipping
        val changed = if ((p and 0xe) == 0) p or (if (composer.changed(p1)) 4 else 2) else p
        // The 0x5b mask equal to 18 means no input has changed, so the whole body can be skipped.
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The top padding is written into queryState before the graph is built, so main reads the
        // current status bar height.
        val statusBarHeight = p1.calculateTopPadding()
        queryState.value = statusBarHeight
        val query = queryText.value
        val empty = Composer.Empty

        // Each group remembers one instance, made once on first composition and reused after that;
        // the group keys must stay distinct and in this order.
        composer.startReplaceableGroup(606729520)
        var jobViewModel = composer.rememberedValue()
        if (jobViewModel === empty) {
            jobViewModel = JobViewModel(suggestionState)
            composer.updateRememberedValue(jobViewModel)
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(606739453)
        var certificateViewModel = composer.rememberedValue()
        if (certificateViewModel === empty) {
            certificateViewModel = MyCertViewModel(suggestionState)
            composer.updateRememberedValue(certificateViewModel)
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(606747945)
        var myJobPageState = composer.rememberedValue()
        if (myJobPageState === empty) {
            myJobPageState = JobPostDetailUiState(suggestionState)
            composer.updateRememberedValue(myJobPageState)
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(606756766)
        var homeViewModel = composer.rememberedValue()
        if (homeViewModel === empty) {
            homeViewModel = HomeUiState(suggestionState)
            composer.updateRememberedValue(homeViewModel)
        }
        composer.endReplaceableGroup()

        // The four remembered objects go in as one-argument functions and the graph as
        // AppNavGraph2; the final two numbers are the changed and default flags passed to the
        // call.
        NavHostComposables.navHost(
            navController,
            query,
            null,
            null,
            null,
            jobViewModel as Function1<*, *>,
            certificateViewModel as Function1<*, *>,
            myJobPageState as Function1<*, *>,
            homeViewModel as Function1<*, *>,
            AppNavGraph2(hostState, queryState, repository, navController, api, session, scope),
            composer,
            115015688,
            28
        )
    }
}
