/*
 * Screen for one physical examination. It reads the PhysicalInfo passed as a navigation argument,
 * seeds the view model once and launches LoadDetail. It then renders a top bar and the page
 * content inside a map-choice bottom sheet built from the hospital's coordinates. All shown data
 * comes from viewModel.currentState, so the page recomposes as LoadDetail fills it in.
 */
package app.hospital

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.dialog.MapsBottomDialog
import app.hospital.physical.LoadDetail
import app.hospital.physical.PhysicalDetailViewModel
import app.screen.Screen
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.physical.PhysicalInfo
import kotlinx.coroutines.flow.distinctUntilChangedBy

@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun PhysicalDetailPage(navCtrl: NavController, viewModel: PhysicalDetailViewModel = viewModel()) {
    val context = LocalContext.current
    // Passed down to PhysicalPage for use as its footer image.
    val footerDrawable = context.getDrawable(R.mipmap.ic_post_recommend_label)
    val scope = rememberCoroutineScope()

    val backStackEntry = navCtrl.currentBackStackEntryAsState().value

    // Keyed on the back stack entry, so the effect restarts and reads the arguments again each
    // time the current entry changes.
    LaunchedEffect(backStackEntry) {
        snapshotFlow { backStackEntry }
            .distinctUntilChangedBy { backStackEntry?.destination?.route == "examine_detail" }
            .collect {
                // A missing or non-PhysicalInfo "info" argument skips this emission.
                val info = it?.arguments?.getSerializable("info") as? PhysicalInfo ?: return@collect
                // isInit limits loading to the first valid argument; later entries or restarts
                // leave the loaded state alone.
                if (viewModel.currentState.isInit) {
                    viewModel.state.value = viewModel.currentState.copy(isInit = false, physicalInfo = info)
                    viewModel.launch { LoadDetail(info, viewModel)() }
                }
            }
    }

    // Only pairs with both longitude and latitude are kept; for example, if latitude2 is null the
    // list holds the first and third points.
    MapsBottomDialog(
        name = viewModel.currentState.hospitalInfo?.name ?: "",
        mapList = arrayOf(
            viewModel.currentState.hospitalInfo?.longitude?.toDouble() to viewModel.currentState.hospitalInfo?.latitude?.toDouble(),
            viewModel.currentState.hospitalInfo?.longitude2?.toDouble() to viewModel.currentState.hospitalInfo?.latitude2?.toDouble(),
            viewModel.currentState.hospitalInfo?.longitude3?.toDouble() to viewModel.currentState.hospitalInfo?.latitude3?.toDouble()
        ).toList()
            .mapNotNull { (lng, lat) -> if (lng != null && lat != null) Pair(lng, lat) else null }
    ) { sheetState, _ ->

        Screen(
            screenName = "ExamineDetailPage",
            viewModel = viewModel,
            overlay = { PhysicalTopBar(viewModel, navCtrl) },
            content = {
                PhysicalPage(viewModel, navCtrl, scope, sheetState, context, footerDrawable)()
            },
        )
    }
}
