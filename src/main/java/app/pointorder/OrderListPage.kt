package app.pointorder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.point.PointOrder
import app.screen.Screen
import app.screen.SegmentedTabs
import app.screen.coloredShadow
import androidx.compose.foundation.layout.statusBarsPadding
import app.dialog.CommonTopAppBar
import app.integral.OrderListViewModel
import app.theme.dividerColor
import app.theme.pageBackground
import app.theme.textPrimary
import app.theme.textSecondary
import androidx.navigation.NavController
import kotlinx.coroutines.launch

@Composable
fun OrderItem(
    navCtrl: NavController,
    order: PointOrder
) {
    coloredShadow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Column(
            Modifier
                .padding(11.5.dp)
                .fillMaxWidth()
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    "订单编号：" + order.orderNo.orEmpty(),
                    Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    maxLines = 2
                )
                Text(
                    order.orderStateText,
                    color = MaterialTheme.colorScheme.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600
                )
            }
            HorizontalDivider(
                Modifier.padding(vertical = 13.dp),
                color = MaterialTheme.colorScheme.dividerColor
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(order.posterList.toList())
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(72.dp)
                        .background(MaterialTheme.colorScheme.pageBackground, RoundedCornerShape(4.dp))
                        .clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop
                )
                // The column is fixed at the image's 72.dp height so the name sits at the top and
                // the points and quantity row is pinned to the bottom edge.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .height(72.dp)
                        .padding(start = 10.5.dp),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        order.goodsName.orEmpty(),
                        color = MaterialTheme.colorScheme.textPrimary,
                        fontSize = 16.5.sp,
                        fontWeight = FontWeight.W600
                    )
                    // Pushes the points row down within the fixed 72.dp height whatever the name's
                    // length.
                    Spacer(Modifier.weight(1f))
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            "${order.totalPoint}积分",
                            color = MaterialTheme.colorScheme.textSecondary,
                            fontSize = 14.sp
                        )
                        Text(
                            "数量：${order.goodsCount}",
                            color = MaterialTheme.colorScheme.textSecondary,
                            fontSize = 14.sp
                        )
                    }
                }
            }
            HorizontalDivider(
                Modifier.padding(vertical = 13.dp),
                color = MaterialTheme.colorScheme.dividerColor
            )
            Row(
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "创建时间：${order.createTime?.split("T")?.get(0).orEmpty()}",
                    color = MaterialTheme.colorScheme.textPrimary,
                    fontSize = 14.sp
                )
                OutlinedButton(
                    onClick = {
                        navCtrl.navigate("order_detail/${order.orderNo}")
                    },
                    modifier = Modifier.height(25.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = MaterialTheme.colorScheme.primary
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                    contentPadding = PaddingValues(horizontal = 15.dp)
                ) {
                    Text("查看详情")
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderListPage(
    navCtrl: NavController,
    viewModel: OrderListViewModel = hiltViewModel()
) {

    // The page count of 3 must match the three tab labels passed to SegmentedTabs; a mismatch
    // leaves a tab without a page or a page without a tab.
    val pagerState = rememberPagerState { 3 }
    val coroutineScope = rememberCoroutineScope()
    // Selected tab follows the pager's current page
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }
    Screen(
        screenName = "OrderListPage",
        themeEventViewModel = viewModel,
        onLaunch = {
            viewModel.loadData()
        },
        contentCustomizedTopBar = {
            Column(
                Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                CommonTopAppBar(
                    backgroundColor = MaterialTheme.colorScheme.background,
                    title = { Text("积分订单") },
                    actions = {},
                    onBack = { navCtrl.popBackStack() },
                    elevation = 0.dp
                )
                SegmentedTabs(
                    Modifier.padding(horizontal = 20.dp),
                    listOf("全部", "待收货", "已完成"),
                    { currentPage },
                    {
                        // Tab clicks only scroll the pager; the selected tab is then read back
                        // from pagerState.currentPage, so the tabs and the swiped page always
                        // share one source of truth.
                        coroutineScope.launch { pagerState.animateScrollToPage(it) }
                    }
                )
                // Draws a thin shadowed line under the tabs to separate the top bar from the pager
                // content.
                HorizontalDivider(
                    Modifier.shadow(0.5.dp),
                    0.5.dp,
                    MaterialTheme.colorScheme.pageBackground
                )
            }
        },
        contentBackgroundLayer = {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(top = 48.dp)
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.pageBackground),
                userScrollEnabled = true
            ) {
                // Every page renders the same Tabs content; the page index is not passed in, so
                // any per-tab filtering has to come from the view model.
                Tabs(
                    viewModel = viewModel,
                    navController = navCtrl
                )
            }
        }
    )
}

@Composable
fun EmptyOrderView() {
    Column(
        Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed spacing places the empty illustration a set distance below the top instead of
        // centring it vertically.
        Spacer(Modifier.size(47.dp))
        Image(
            painterResource(R.mipmap.ic_empty_order),
            "",
            Modifier
                .width(185.dp)
                .wrapContentHeight(),
        )
        Spacer(Modifier.size(26.dp))
        Text(
            "暂无相关订单",
            color = MaterialTheme.colorScheme.textSecondary,
            fontSize = 14.sp
        )
    }
}
