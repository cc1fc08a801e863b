package app.train

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.screen.Screen
import app.common.ShadowShape
import app.common.coloredShadow
import app.theme.pageBackground
import app.common.showScreenContent
import app.dialog.SimpleTopAppBar
import com.velbetia.keeper.api.bean.cert.MyCertInfo
import training.apply.ApplyOnlineViewModel

/**
 * Orders screen that reads the view model state once per recomposition and passes it to the list.
 */
@Composable
fun showOrdersScreen(
    navCtrl: NavHostController,
    viewModel: ApplyOnlineViewModel = viewModel(),
) {
    val state = viewModel.uiState.value
    // The refresh flag is read through a getter, so the content sees the current value when it
    // asks.
    Screen(
        name = "OrdersPage",
        topBar = {
            Column {
                SimpleTopAppBar(
                    title = "\u6211\u7684\u529e\u8bc1",
                    onBack = { navCtrl.popBackStack() }
                )
            }
        },
        content = {
            val layout = Modifier.pageBackground()
            val list = UiStateValueGetter(state)
            val block = { viewModel.getState() }
            showScreenContent(
                modifier = layout,
                isRefreshing = list,
                getState = block,
                item = {
                    CertList(state)
                }
            )
        }
    )
}

/**
 * Card with a 10 dp shadow and corner radius, inset 16 dp horizontally.
 */
@Composable
fun showCertInfoCard(info: MyCertInfo) {
    val mod = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
    // The same value sets both the shadow shape and the border radius, so they stay matched.
    val elevation = 10.dp
    coloredShadow(
        modifier = mod,
        shape = ShadowShape(elevation),
        borderRadius = elevation
    ) {
        CertInfoContent(info)
    }
}
