package app.pointorder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AppBarDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import appbar.AppTopBar
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.goods.GoodsInfo
import app.theme.PointsColor
import app.theme.dividerColor
import app.theme.textPrimary
import app.theme.textSecondary
import app.screen.Banner
import app.screen.Screen
import kotlin.math.abs

@Composable
fun GoodsPage(navCtrl: NavHostController, info: GoodsInfo) {
    val density = LocalDensity.current
    // The page keeps its own copy of the goods in state, seeded once from info; later changes to
    // the info argument are not picked up.
    val goods = remember { mutableStateOf(info) }
    val scrollState = rememberScrollState()
    val offsetY = remember { mutableFloatStateOf(0f) }
    // Top bar opacity grows with the nested scroll offset, reaching 1 at 200dp
    val appBarAlpha = remember {
        // derivedStateOf lets readers recompose only when the computed alpha changes, not on every
        // raw offset update.
        derivedStateOf {
            println("offsetY.value = ${offsetY.floatValue}")
            // abs makes the alpha grow with distance in either direction; coerceIn caps it, so at
            // 100dp of offset the bar is half opaque and past 200dp it stays at 1.
            val alpha = abs(offsetY.floatValue / with(density) { 200.dp.toPx() }).coerceIn(0f, 1f)
            println("appBarAlpha = $alpha")
            alpha
        }
    }
    Screen(
        "GoodsPage",
        topBar = {
            AppTopBar(
                MaterialTheme.colorScheme.background.copy(alpha = appBarAlpha.value),
                Modifier,
                { GoodsTopBarTitle(appBarAlpha) },
                { GoodsTopBarNavigationIcon(appBarAlpha) },
                onBack = GoodsBackAction(navCtrl),
                elevation = AppBarDefaults.TopAppBarElevation *
                    (if (appBarAlpha.value > 0.8f) appBarAlpha.value else 0f)
            )
        }
    ) {
        // The scroll connection sits on the outer column so it sees the nested scroll of the inner
        // scrolling column and records the offset that drives the top bar.
        Column(Modifier.fillMaxSize().nestedScroll(AppBarScrollConnection(offsetY))) {
            // weight(1f) gives the scrolling content whatever height is left after the divider and
            // the fixed 54dp button bar, keeping the button pinned at the bottom.
            Column(Modifier.weight(1f).verticalScroll(scrollState)) {
                // Remembering the handler keeps the same click object across recompositions; it
                // holds the goods state, so it still reads the current value.
                val onPosterClick = remember { PosterClickHandler(goods) }
                Banner(
                    goods.value.posterList,
                    onItemClick = onPosterClick,
                    aspectRatio = 1f,
                    cornerRadius = with(LocalDensity.current) { 0.dp.toPx() },
                    autoScroll = goods.value.posterList.size > 1
                )
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background)
                        .padding(16.dp)
                ) {
                    Text(
                        goods.value.name ?: "",
                        color = MaterialTheme.colorScheme.textPrimary,
                        fontSize = 16.5.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.size(12.dp))
                    Row(Modifier.fillMaxWidth()) {
                        Row(Modifier.wrapContentWidth()) {
                            Image(painterResource(R.mipmap.ic_integral_gold), "", Modifier.size(17.dp))
                            Spacer(Modifier.size(5.dp))
                            Text(
                                (goods.value.pricePoint ?: "").toString(),
                                color = PointsColor,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontFamily.SansSerif
                            )
                        }
                        Spacer(Modifier.weight(1f))
                        Text(
                            "\u5e93\u5b58\uff1a${goods.value.stockCount}",
                            color = MaterialTheme.colorScheme.textSecondary,
                            fontSize = 16.5.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily.SansSerif
                        )
                    }
                }
                // The 10dp spacers carry no background, so the page colour behind them shows as a
                // gap between the white sections.
                Spacer(Modifier.size(10.dp))
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background)
                        .padding(16.dp)
                ) {
                    Row {
                        Box(
                            Modifier
                                .width(3.dp)
                                .height(16.dp)
                                .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(1.5.dp))
                        )
                        Spacer(Modifier.size(8.dp))
                        Text(
                            "\u5151\u6362\u8bf4\u660e",
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            lineHeight = 16.sp
                        )
                    }
                    Text(
                        goods.value.exchangeDesc.toString(),
                        Modifier.padding(top = 13.dp),
                        color = MaterialTheme.colorScheme.textPrimary,
                        fontSize = 14.sp
                    )
                }
                Spacer(Modifier.size(10.dp))
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background)
                        .padding(16.dp)
                ) {
                    Row {
                        Box(
                            Modifier
                                .width(3.dp)
                                .height(16.dp)
                                .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(1.5.dp))
                        )
                        Spacer(Modifier.size(8.dp))
                        Text(
                            "\u56fe\u6587\u8be6\u60c5",
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            lineHeight = 16.sp
                        )
                    }
                    // The detail view is created once by the factory; the remembered updater runs
                    // on each recomposition and reads the latest goods from state.
                    AndroidView(
                        factory = GoodsDetailViewFactory,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 11.5.dp)
                            .wrapContentHeight(),
                        update = remember { GoodsDetailViewUpdater(goods) }
                    )
                }
            }
            HorizontalDivider(
                Modifier.shadow(0.5.dp),
                0.5.dp,
                MaterialTheme.colorScheme.dividerColor
            )
            // The 16dp bottom padding leaves 38dp of the 54dp bar for the button, since it fills
            // the remaining size.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .background(MaterialTheme.colorScheme.background)
                    .padding(bottom = 16.dp)
            ) {
                // contentPadding of zero lets the label use the whole button area inside that
                // reduced height.
                Button(
                    onClick = ExchangeClickAction(navCtrl, goods),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    ExchangeButtonLabel()
                }
            }
        }
    }
}
