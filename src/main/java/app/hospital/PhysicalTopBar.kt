package app.hospital

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.dialog.SimpleTopAppBar
import app.hospital.physical.PhysicalDetailViewModel

/**
 * Top bar whose title is the loaded exam item's name, or empty before it arrives.
 */
@Composable
fun PhysicalTopBar(viewModel: PhysicalDetailViewModel, navController: NavController) {
    SimpleTopAppBar(
        title = viewModel.currentState().physicalInfo?.name ?: "",
        onBack = NavigateUpAction(navController)
    )
}
