/*
 * Lays out the apply-detail page: an outer box fills the screen with the page background, and an
 * inner full-size box holds the detail content and the confirm dialog. The content callbacks are
 * lambdas, so they read the view state when called, not when composed.
 */
package app.train

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.pageBackground
import androidx.navigation.NavController
import app.screens.navigateToRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mb.DialTrainPhone
import training.apply.ApplyDetailViewModel
import training.apply.ApplyDetailViewState

@Composable
internal fun ScreenContent(
    viewModel : ApplyDetailViewState,
    scope: CoroutineScope ,
    content: suspend CoroutineScope.() -> Unit,
    context: Context,
    navController: NavController,
    actions : ApplyDetailViewModel
) {
    Box(modifier = Modifier.background(MaterialTheme.colorScheme.pageBackground).fillMaxSize()) {
        // Children smaller than this box sit at its bottom center. A missing banner or training
        // content falls back to an empty string, while name, sName and reportAddress stay null;
        // the school link navigates only when school is non-null.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // Each callback is built from the view state; the address click runs the given suspend
            // block in the passed scope.
            showApplyContent(
                { viewModel.school?.banner ?: "" },
                { viewModel.trainInfo?.name },
                { viewModel.trainInfo?.sName },
                { viewModel.school?.let { navController.navigateToRoute("school_detail", listOf("data" to it)) } },
                { viewModel.trainInfo?.trainingContent ?: "" },
                { viewModel.trainInfo?.reportAddress },
                DialTrainPhone(viewModel, context),
                { scope.launch(block = content) }
            )
            // The dialog gets the view model twice: once inside ApplyPayAction with the state and
            // nav controller, and once directly.
            showConfirmDialog(ApplyPayAction(viewModel, navController, actions), actions)
        }
    }
}
