/*
 * Runs as a no-argument click handler that opens the apply_pay route, passing the chosen training
 * item and the view model's project id as route arguments.
 */
package app.train

import androidx.navigation.NavController
import app.screens.navigateToRoute
import training.apply.ApplyDetailViewModel
import training.apply.ApplyDetailViewState

/* ========= ①  ApplyPayAction：支付 ========= */
class ApplyPayAction(
    private val pageModel: ApplyDetailViewState,
    private val navController: NavController,
    private val trainViewModel: ApplyDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        // Does nothing when no training item is chosen yet.
        val chosen = pageModel.trainInfo ?: return
        val projectId = trainViewModel.state.projectId
        // A missing project id is sent as 0, so the route always gets both entries.
        val info = listOf(
            "data" to chosen,
            "projectId" to (projectId ?: 0)
        )
        navController.navigateToRoute("apply_pay", info)
    }
}
