/*
 * Builds the screen that lists the user's certificates, and a shadowed card for a single
 * certificate. The list screen reads the view model's state once per composition. It places a top
 * bar whose back action pops the navigation stack in the overlay. It puts the certificate list
 * under a pull-to-refresh whose indicator follows the state's refreshing flag. A pull launches a
 * certificate load through the view model.
 */
package app.train

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.swipeRefresh
import app.screen.withTopPadding
import app.theme.pageBackground
import app.dialog.SimpleTopAppBar
import com.velbetia.keeper.api.bean.cert.MyCertInfo
import training.apply.GetMyCertificateCoroutine
import training.apply.MyCertViewModel

@Composable
fun showOrdersScreen(
    navCtrl: NavHostController,
    viewModel: MyCertViewModel = viewModel(),
) {
    val state = viewModel.uiState.value
    Screen(
        "OrdersPage",
        viewModel,
        overlay = {
            Column {
                SimpleTopAppBar(
                    title = "\u6211\u7684\u529e\u8bc1",
                    onBack = { navCtrl.popBackStack() }
                )
            }
        },
        content = {
            val layout = Modifier.withTopPadding().background(MaterialTheme.colorScheme.pageBackground)
            val list = UiStateValueGetter(state)
            // A pull reloads the list, keeping the rows shown while it loads.
            val block = { viewModel.launch { GetMyCertificateCoroutine(viewModel, true).load() }; Unit }
            swipeRefresh(
                modifier = layout,
                isRefreshing = list,
                onRefresh = block,
            ) {
                CertListContent(state)
            }
        }
    )
}

@Composable
fun showCertInfoCard(info: MyCertInfo) {
    val mod = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
    // Used only as the shadow's corner radius, passed as the raw float 10.
    val elevation = 10.dp
    coloredShadow(
        modifier = mod,
        cornerRadius = elevation.value
    ) {
        // The second call invokes whatever CertInfoCard(info) returns.
        CertInfoCard(info)()
    }
}
