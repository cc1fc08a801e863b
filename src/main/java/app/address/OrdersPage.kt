/*
 * Builds the order list screen: a pull-to-refresh area holding a horizontal pager of four
 * order-type pages, with the top bar and tab row drawn over it inside one Box. The route argument
 * picks the page shown at launch. The same pagerState is handed to both the pager and
 * OrderTabsContent. A refresh calls viewModel.loadPage(true) and shows isRefreshing from the UI
 * state. EmptyState centres an image in a scrollable box, and OrderTab draws one equal-width tab
 * label, adding an indicator bar under it when selected.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.dialog.SimpleTopAppBar
import app.mine.vm.OrderViewModel
import app.screen.Padding
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.swipeRefresh
import app.screen.withTopPadding
import app.theme.indicatorShape
import app.theme.textSecondary
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.order.OrderInfo
import kotlinx.coroutines.CoroutineScope

@Composable
fun OrdersPage(
    navCtrl: NavHostController,
    route: String,
    viewModel: OrderViewModel = viewModel()
) {
    // Read during composition, and this snapshot is what the refresh lambda and every page see.
    val state = viewModel.uiState.value
    
    // 0 普通, 1 VIP, 2 培训, 3 证书
    val pagerState = rememberPagerState(initialPage = 0, pageCount = TabIndexProvider)
    val scope = rememberCoroutineScope()

    // 根据路由参数自动滚动到对应的 Tab
    val scrollToRoute: suspend CoroutineScope.() -> Unit = remember(route, pagerState) {
        {
            // For example, "mine_order_vip" gives 1, and any route not listed gives page 0.
            val index = when (route) {
                 "mine_order_vip" -> 1
                 "mine_order_traning" -> 2
                 "mine_order_certificate" -> 3
                 else -> 0
            }
            // Jumps without animation, and it suspends, so it has to run in the coroutine scope
            // that Screen hands to onLaunch.
            pagerState.scrollToPage(index)
        }
    }

    Screen(
        screenName = "OrdersPage",
        viewModel = viewModel,
        onLaunch = scrollToRoute,
        content = {
          Box(Modifier.fillMaxSize()) {
            // Below the top bar and the 45dp tab row.
            swipeRefresh(
                modifier = Modifier.withTopPadding().padding(top = 45.dp),
                isRefreshing = { state.isRefreshing },
                onRefresh = { viewModel.loadPage(true) }
            ) {
                Column(Modifier.fillMaxSize()) {
                    // The pager fills the refresh area, and each page gets its index together with
                    // the shared state.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize()
                    ) { page ->
                        // Each page shows the list of its order type.
                        PagerScreen(state, page)
                    }
                }
            }
            // Placed after swipeRefresh in the Box, so the bar and tabs are drawn on top of the
            // list.
            Column {
                SimpleTopAppBar(
                    title = stringResource(R.string.app_mine_order),
                    onBack = {
                        navCtrl.popBackStack()
                    }
                )
                // OrderTabsContent gets the pager's own state and the remembered scope, and its
                // result is invoked at once.
                OrderTabsContent(pagerState, scope)()
            }
          }
        }
    )
}

@Composable
fun EmptyState() {
    // A full-size box with vertical scrolling and the image centred in it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {
        // The empty content description means no label is given for accessibility.
        Image(
            painter = painterResource(id = R.mipmap.ic_empty),
            contentDescription = ""
        )
    }
}

/**
 * text is a string resource id, and selected switches the colour, the font weight and the
 * indicator.
 */
@Composable
fun RowScope.OrderTab(text: Int, selected: Boolean = false, onClick:()->Unit){
    // Because clickable comes before height and weight, the whole 40dp cell responds to taps, and
    // weight(1f) gives every tab an equal share of the row.
    Box(
        Modifier
            .clickable { onClick() }
            .height(40.dp)
            .weight(1f),
        contentAlignment = Alignment.BottomCenter
       ) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(id = text),
                modifier = Modifier.wrapContentSize(),
                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = 13.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
            )
        }
        // 选中标签下方的指示条
        if (selected) {
            // The padding comes before the size, so the spacer takes 8dp of height while the
            // coloured bar is 24 by 3dp, sitting 5dp above the bottom edge.
            Spacer(
                Modifier
                    .padding(bottom = 5.dp)
                    .width(24.dp)
                    .height(3.dp)
                    .background(MaterialTheme.colorScheme.primary, MaterialTheme.shapes.indicatorShape)
            )
        }
    }
}
