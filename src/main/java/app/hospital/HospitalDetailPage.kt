package app.hospital

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import com.velbetia.keeper.api.bean.hospital.HospitalInfo
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import app.screen.Screen
import viewmodel.HospitalDetailLoader
import viewmodel.HospitalUiState
import app.hospital.physical.HospitalViewModel
import app.dialog.MapsBottomDialog
import app.dialog.SimpleTopAppBar

@Composable
fun HospitalDetailPage(
    navCtrl: x4.i_2,
    viewModel: HospitalViewModel = viewModel()
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val navEntry = navCtrl.currentBackStackEntryAsState().value
    // Restarts whenever the back stack entry changes, cancelling the previous collection.
    LaunchedEffect(navEntry) {
        // The key is taken from the entry captured at launch, not from the emitted one
        snapshotFlow { navEntry }.distinctUntilChangedBy {
            // Only whether the route is "hospital_detail" is compared, so emissions pass only when
            // that flag changes.
            navEntry?.destination?.route == "hospital_detail"
        }.filterNotNull().collect {
            val bundle = it.arguments
            if (bundle != null) {
                val info =
                    bundle.getSerializable("info") as? HospitalInfo
                // Loading is seeded only while isLoading is true, so a later emission with the
                // same info does not reload.
                if (info != null && viewModel.currentState.isLoading) {
                    // Clearing isLoading before launching the loader keeps a repeated collection
                    // from launching it twice.
                    viewModel.state.value = HospitalUiState(false, viewModel.currentState.physicalList, info)
                    viewModel.launch(HospitalDetailLoader(info, viewModel))
                }
            }
        }
    }
    // Falls back to an empty name when no hospital is loaded yet.
    val currentHospital = viewModel.currentState.hospitalInfo?.name.orEmpty()
    // Missing coordinates stay as null pairs; all three slots are always passed to the dialog.
    val points = arrayOf(
        Pair(
            viewModel.currentState.hospitalInfo?.longitude?.toDouble(),
            viewModel.currentState.hospitalInfo?.latitude?.toDouble()
        ),
        Pair(
            viewModel.currentState.hospitalInfo?.longitude2?.toDouble(),
            viewModel.currentState.hospitalInfo?.latitude2?.toDouble()
        ),
        Pair(
            viewModel.currentState.hospitalInfo?.longitude3?.toDouble(),
            viewModel.currentState.hospitalInfo?.latitude3?.toDouble()
        )
    )
    MapsBottomDialog(currentHospital, points.toList()) { sheetState, _ ->
        Screen("HosptialDetailPage", viewModel = viewModel, topBar = {
            val hospitalName = viewModel.currentState.hospitalInfo?.name ?: ""
            SimpleTopAppBar(title = hospitalName, onBack = { navCtrl.m() })},
            content = { HospitalDetailScreen(viewModel, density, scope, sheetState, context, navCtrl) }
        )
    }
}
