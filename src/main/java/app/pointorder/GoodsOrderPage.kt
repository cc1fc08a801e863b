/*
 * Confirms a points exchange. When the page opens, it stores the goods in the view model's state
 * and loads the default address through LoadAddressFlow. The page shows the address card (goods of
 * type 1), the goods row with unit price and count, the remark section, and a bottom bar with the
 * total and the submit button. Submitting goes through SubmitOrderClick. When the view model sends
 * FinishEvent, the profile is reloaded on the shared CommonViewModel and the page is popped.
 */
package app.pointorder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.base.ViewEvent
import app.dialog.SimpleTopAppBar
import app.integral.GoodsOrderViewModel
import app.integral.LoadAddressFlow
import app.screen.Screen
import app.screen.withTopPadding
import app.screens.CommonViewModel
import app.screens.LoadProfileCoroutine
import app.theme.PointsColor
import app.theme.pageBackground
import app.theme.textPrimary
import app.theme.textSecondary
import coil.compose.AsyncImage
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.goods.GoodsInfo

/**
 * Confirms a points exchange of [id]: the delivery address (goods of type 1), the goods, the
 * remark and the submit button. A created order reloads the profile (and with it the points) in
 * the shared view model and closes the page.
 */
@Composable
fun GoodsOrderPage(
    navController: NavController,
    id: GoodsInfo,
    commonViewModel: CommonViewModel,
    viewModel: GoodsOrderViewModel = viewModel(),
) {
    Screen(
        screenName = "GoodsOrderPage",
        viewModel = viewModel,
        onEvent = {
            if (it == ViewEvent.FinishEvent) {
                // The reload is launched on the shared view model rather than on this page's view
                // model, because this page is popped on the next line. The callback does nothing.
                commonViewModel.launch(LoadProfileCoroutine(commonViewModel) {})
                navController.popBackStack()
            }
        },
        onLaunch = {
            viewModel.state.value = viewModel.getState.copy(goodsInfo = id)
            LoadAddressFlow(viewModel)()
        },
        overlay = {
            SimpleTopAppBar(title = "确认订单", onBack = { navController.popBackStack() })
        }
    ) {
        // Before onLaunch has stored the goods, state.goodsInfo is null, so the passed goods are
        // shown.
        val goods = viewModel.getState.goodsInfo ?: id
        Column(
            modifier = Modifier
                .withTopPadding()
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.pageBackground)
        ) {
            // The middle part takes the height left above the bottom bar and scrolls on its own,
            // so the total and the button stay visible.
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                // Only goods of type 1 need a delivery address; other goods skip the card and its
                // gap.
                if (goods.type1 == 1) {
                    val address = viewModel.getState.defaultAddress
                    // Tapping the card, filled or empty, opens the address settings through
                    // OpenAddressSettings.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.background)
                            .clickable(onClick = OpenAddressSettings(navController))
                            .padding(16.dp)
                    ) {
                        // With no default address loaded, the card only shows a prompt to add one.
                        if (address == null) {
                            Text(text = "请添加收货地址", color = MaterialTheme.colorScheme.textSecondary, fontSize = 14.sp)
                        } else {
                            // Missing name or phone parts print as blanks instead of "null".
                            Text(
                                text = "${address.recipientName.orEmpty()}  ${address.recipientTelephone.orEmpty()}",
                                color = MaterialTheme.colorScheme.textPrimary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Spacer(modifier = Modifier.size(6.dp))
                            // Province, city, county and detail are joined with no separator
                            // between them.
                            Text(
                                text = address.recipientAddressProvince.orEmpty() + address.recipientAddressCity.orEmpty() +
                                        address.recipientAddressCounty.orEmpty() + address.recipientAddressDesc.orEmpty(),
                                color = MaterialTheme.colorScheme.textSecondary,
                                fontSize = 13.sp
                            )
                        }
                    }
                    Spacer(modifier = Modifier.size(10.dp))
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background)
                        .padding(16.dp)
                ) {
                    // Uses the first poster; with no posters the model is null and no picture is
                    // drawn.
                    AsyncImage(
                        model = goods.getPosterList().firstOrNull(),
                        contentDescription = "",
                        modifier = Modifier.size(72.dp).clip(RoundedCornerShape(4.dp)),
                        contentScale = ContentScale.Crop
                    )
                    Column(modifier = Modifier.padding(start = 10.dp)) {
                        Text(text = goods.name ?: "", color = MaterialTheme.colorScheme.textPrimary, fontSize = 15.sp)
                        Spacer(modifier = Modifier.size(8.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(painterResource(R.mipmap.ic_integral_gold), "", Modifier.size(15.dp))
                            // A null price shows as 0, followed by the count, for example " 200
                            // x1".
                            Text(text = " ${goods.pricePoint ?: 0}  x${viewModel.getState.goodsCount}", color = PointsColor, fontSize = 14.sp)
                        }
                    }
                }
                Spacer(modifier = Modifier.size(10.dp))
                Column(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background)) {
                    RemarkSection(viewModel)
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The total is price times count. For example, 200 points with goodsCount 3 shows
                // "合计：600积分"; a null price gives 0.
                Text(
                    text = "合计：${(goods.pricePoint ?: 0) * viewModel.getState.goodsCount}积分",
                    modifier = Modifier.weight(1f),
                    color = PointsColor,
                    fontSize = 15.sp
                )
                // The button's content comes from GoodsPreviewHolder.composable.
                Button(onClick = SubmitOrderClick(viewModel), content = GoodsPreviewHolder.composable)
            }
        }
    }
}
