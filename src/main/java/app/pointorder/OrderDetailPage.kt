/*
 * Shows one point order: a delivery address card for goods of type 1, then the order card, both in
 * shadowed containers. When the page opens, the passed order is put into a fresh view state and
 * LoadOrderDetailCoroutine refreshes it. Before the refresh lands, the content falls back to the
 * passed order.
 */
package app.pointorder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.dialog.SimpleTopAppBar
import app.integral.LoadOrderDetailCoroutine
import app.integral.PointOrderDetailViewModel
import app.integral.PointOrderDetailViewState
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.withTopPadding
import app.theme.pageBackground
import com.velbetia.keeper.api.bean.point.PointOrder

/**
 * Detail of a point order: the delivery address (goods of type 1) and the order card. The passed
 * [order] is shown at once and reloaded from the server on launch.
 */
@Composable
fun OrderDetailPage(
    navController: NavController,
    order: PointOrder,
    viewModel: PointOrderDetailViewModel = viewModel(),
) {
    Screen(
        screenName = "OrderDetailPage",
        viewModel = viewModel,
        onLaunch = {
            viewModel.viewState.value = PointOrderDetailViewState(order = order)
            viewModel.LoadOrderDetailCoroutine()
        },
        overlay = {
            SimpleTopAppBar(title = "订单详情", onBack = PopBackStackAction2(navController))
        }
    ) {
        Column(
            modifier = Modifier
                .withTopPadding()
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.pageBackground)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            // The address card depends on the order's goodsType1, taken from the reloaded order
            // when there is one and from the passed order otherwise.
            if ((viewModel.getViewState().order ?: order).goodsType1 == 1) {
                coloredShadow(modifier = Modifier.fillMaxWidth()) {
                    // remember keeps one OrderAddressSectionLambda per view model across
                    // recompositions. It is invoked again on each composition to draw the address.
                    remember(viewModel) { OrderAddressSectionLambda(viewModel) }()
                }
                Spacer(modifier = Modifier.size(10.dp))
            }
            coloredShadow(modifier = Modifier.fillMaxWidth()) {
                // The order card gets the current density and clipboard manager from the
                // composition.
                PointOrderDetailContent(LocalDensity.current, viewModel, LocalClipboardManager.current)
            }
        }
    }
}
