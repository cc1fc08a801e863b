/*
 * Builds the profile ("mine") tab and its parts. MinePage wraps its content in Screen: the
 * onLaunch block starts ad info loading on the MineViewModel and unread-count and point loading on
 * the CommonViewModel, and a pull-to-refresh runs LoadHomeDataAction with the shared isRefreshing
 * flag. MineMenuGroup and ServiceCard draw shadowed cards of (icon resource, title) rows, and
 * ServiceCard sends each tap to handleMenuClick, which picks a route by the row's title. VipCards
 * reads UserSession.currentProfile on each composition to show either an expiry date or a buy tag
 * on each of its two cards.
 */
package app.home

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import androidx.compose.material3.TextButton
import app.screens.CommonViewModel
import app.screens.LoadUnReadCountJob
import app.screens.LoadPointCoroutine
import app.screens.NoOpAction2
import app.screens.navigateToRoute
import app.mine.vm.LoadAdInfo
import app.mine.vm.MineViewModel
import app.session.UserSession
import app.screen.coloredShadow
import app.screen.Padding
import app.screen.Screen
import app.screen.swipeRefresh
import app.screen.throttledClickable
import app.theme.enVipColor
import app.theme.tagShape
import com.velbetia.keeper.R

@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun MinePage(
    navCtr: NavHostController,
    kefuClick: () -> Unit,
    commonViewModel: CommonViewModel,
    mineViewModel: MineViewModel = viewModel()
) {
    // Context for loading drawables; the drawables are handed to HomeRefreshContent rather than
    // drawn here.
    val context = LocalContext.current
    // Context.getDrawable may return null, so code that draws these must handle a missing
    // drawable.
    val minBg = context.getDrawable(R.mipmap.mine_bg)
    val resumeBg = context.getDrawable(R.mipmap.ic_mine_resume_bg)

    val coroutineScope = rememberCoroutineScope()
    // Remembered so the flag survives recomposition; it starts false, and swipeRefresh reads it
    // through a lambda so it always sees the current value.
    val isRefreshing = remember { mutableStateOf(false) }

    // Ad info runs inside mineViewModel.launch, while the unread-count and point jobs go to
    // commonViewModel with NoOpAction2 as their callback, so their results reach the screen only
    // through the view models.
    Screen(screenName = "MinePage", viewModel = mineViewModel, onLaunch = {
        mineViewModel.launch { LoadAdInfo(mineViewModel)() }

        commonViewModel.launch(LoadUnReadCountJob(commonViewModel, NoOpAction2))
        commonViewModel.launch(LoadPointCoroutine(commonViewModel, NoOpAction2))
    }, content = {
        swipeRefresh(
            isRefreshing = { isRefreshing.value },
            onRefresh = {
                LoadHomeDataAction(isRefreshing, mineViewModel, commonViewModel)()
            }
        ) {
            // HomeRefreshContent is built with every dependency, then invoked with the
            // swipeRefresh receiver as its argument.
            HomeRefreshContent(
                mineViewModel,
                navCtr,
                kefuClick,
                minBg,
                commonViewModel,
                resumeBg,
                coroutineScope
            )(this)
        }
    })

}

/**
 * Shadowed card of menu rows: each pair is an icon resource and a title, and onItemSelected gets
 * the title string, so callers can route it through handleMenuClick.
 */
@Composable
fun MineMenuGroup(
    title: String, subtitle: String, items: List<Pair<Int, String>>, onItemSelected: (String) -> Unit
) {
    coloredShadow(
        modifier = Modifier.padding(horizontal = 16.dp),
        cornerRadius = 10f,
        shadowRadius = 10f,
    ) {
        // PageContent is built, then invoked at once inside the shadow box.
        PageContent(title, onItemSelected, subtitle, items)()
    }
}

/** The service card's rows: icon and title; the title picks the page in handleMenuClick. */
val serviceItems: List<Pair<Int, String>> = listOf(
    R.mipmap.ic_service_01 to "入驻船掌柜",
    R.mipmap.ic_service_02 to "灵活用工",
    R.mipmap.ic_service_03 to "疑问反馈",
    R.mipmap.ic_service_04 to "官方客服",
)

/**
 * onKefuClick defaults to a no-op, so the customer-service row does nothing unless the caller
 * supplies a handler.
 */
@Composable
fun ServiceCard(
    navController: NavHostController,
    onKefuClick: () -> Unit = {},
) {
    // Modifier order matters here: both paddings are applied before the full width, so the card is
    // inset 16 dp on each side and sits 10 dp above the next element.
    coloredShadow(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 10.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        cornerRadius = 10f,
        shadowRadius = 10f,
    ) {
        // One row per service entry; each tap goes through handleMenuClick by its title.
        Column {
            // Rows appear in the order of serviceItems.
            serviceItems.forEach { item ->
                TextButton(onClick = { handleMenuClick(navController, item.second, onKefuClick) }) {
                    TextButtonContent(item)
                }
            }
        }
    }
}


/**
 * Two equal cards side by side, exam VIP on the left and English VIP on the right, each with a
 * drawable background and a throttled click that opens its own VIP page.
 */
@Composable
fun VipCards(navController: NavHostController) {
    // VIP卡片
    val context = LocalContext.current
    // Both drawables are nullable; the safe calls in drawBehind simply draw nothing if one is
    // missing.
    val bg = context.getDrawable(R.mipmap.bg_tkvip)
    val bg_en = context.getDrawable(R.mipmap.bg_englishvip)
    Row(modifier = Modifier.fillMaxWidth()) {
        // weight(1f) gives each card half the row, and aspectRatio sets height = width /
        // 1.9104477, so a 180 dp wide card is about 94 dp tall.
        Column(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f)
                .aspectRatio(1.9104477f)
                .drawBehind {
                    // Bounds are reset to the current size on every draw pass, so the image always
                    // stretches to fill the card after a size change.
                    bg?.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                    // drawBehind comes before the inner padding, so the image covers the whole
                    // card while only the text is inset by 20 dp.
                    bg?.draw(drawContext.canvas.nativeCanvas)
                }
                .throttledClickable(OpenVipExamAction(navController))
                .padding(start = 20.dp, top = 20.dp)
        ) {
            Text(
                text = stringResource(R.string.app_mine_tk_vip),
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // A null profile or a null flag both fail "== true" and show the buy tag.
            if (UserSession.currentProfile?.isExamVip == true) {
                // Only the date part before "T" is shown
                val expirationDate =
                    UserSession.currentProfile?.vipExpirationTime?.split("T")?.get(0) ?: ""
                // split always returns at least one element, so get(0) cannot fail: a value with
                // no "T" is shown whole, and a null expiry time shows an empty date.
                Text(
                    text = stringResource(R.string.app_mine_tk_vip_date, expirationDate),
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelSmall
                )
            } else {
                // Buy tag: 60% opaque background in tagShape, with primary text; the English card
                // uses enVipColor instead.
                Text(
                    text = stringResource(R.string.app_mine_en_vip_buy),
                    modifier = Modifier
                        .background(
                            MaterialTheme.colorScheme.background.copy(alpha = 0.6f),
                            MaterialTheme.shapes.tagShape
                        )
                        .padding(horizontal = 8.dp, vertical = 2.5.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }

        // Mirrors the left card, with the 10 dp padding on the outer end, so the two cards meet in
        // the middle with no gap.
        Column(
            modifier = Modifier
                .padding(end = 10.dp)
                .weight(1f)
                .aspectRatio(1.9104477f)
                .drawBehind {
                    // Same stretch-to-fill drawing as the exam card, using the English background.
                    bg_en?.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                    bg_en?.draw(drawContext.canvas.nativeCanvas)
                }
                .throttledClickable(OpenVipEnAction(navController))
                .padding(start = 20.dp, top = 20.dp)
        ) {
            Text(
                text = stringResource(R.string.app_mine_en_vip),
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Same null-safe check as the exam card, but on isEnVip.
            if (UserSession.currentProfile?.isEnVip == true) {
                // Same "T" split as above, applied to enVipExpirationTime.
                val expirationDate =
                    UserSession.currentProfile?.enVipExpirationTime?.split("T")?.get(0) ?: ""
                // Formats the date with the same string resource as the exam card.
                Text(
                    text = stringResource(R.string.app_mine_tk_vip_date, expirationDate),
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelSmall
                )
            } else {
                Text(
                    text = stringResource(R.string.app_mine_en_vip_buy),
                    modifier = Modifier
                        .background(
                            MaterialTheme.colorScheme.background.copy(alpha = 0.6f),
                            MaterialTheme.shapes.tagShape
                        )
                        .padding(horizontal = 8.dp, vertical = 2.5.dp),
                    color = MaterialTheme.colorScheme.enVipColor,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

// Opens the page behind a menu entry, picked by the entry's title
fun handleMenuClick(navController: NavHostController, title: String, onKefuClick: () -> Unit) {
    // launchSingleTop stops repeated taps from stacking another copy of a destination already on
    // top of the back stack.
    val options = navOptions { launchSingleTop = true }
    // Titles are matched exactly. An unknown title falls through to the empty else and does
    // nothing. One entry calls the kefu callback instead of navigating, and the web entry goes
    // through navigateToRoute without these options.
    when (title) {
        "\u5165\u9a7b\u8239\u638c\u67dc" -> navController.navigate("mine_join_us", options)
        "VIP\u8ba2\u5355" -> navController.navigate("mine_order_vip", options)
        "\u5173\u6ce8\u4f01\u4e1a" -> navController.navigate("job_list_follow ", options)
        "\u5168\u90e8\u8ba2\u5355" -> navController.navigate("mine_order_all", options)
        "\u57f9\u8bad\u8ba2\u5355" -> navController.navigate("mine_order_traning", options)
        "\u5b98\u65b9\u5ba2\u670d" -> onKefuClick()
        "\u6211\u7684\u7b80\u5386" -> navController.navigate("resume", options)
        "\u6211\u7684\u8bc1\u4e66" -> navController.navigate("resume", options)
        "\u6211\u7684\u9080\u8bf7" -> navController.navigate("invite_record", options)
        "\u6295\u9012\u8bb0\u5f55" -> navController.navigate("job_list_delivery", options)
        "\u6536\u85cf\u804c\u4f4d" -> navController.navigate("job_list_collection", options)
        "\u7075\u6d3b\u7528\u5de5" -> navController.navigateToRoute(
            "comm_web",
            listOf("url" to "https://portal.example/h5/plain/lhyg")
        )
        "\u7591\u95ee\u53cd\u9988" -> navController.navigate("mine_feedback", options)
        "\u79ef\u5206\u4efb\u52a1" -> navController.navigate("integral", options)
        "\u79ef\u5206\u5546\u57ce" -> navController.navigate("integral_mall", options)
        "\u79ef\u5206\u8ba2\u5355" -> navController.navigate("integral_order", options)
        "\u79ef\u5206\u8bb0\u5f55" -> navController.navigate("integral_record", options)
        "\u8bc1\u4e66\u529e\u7406" -> navController.navigate("mine_order_certificate", options)
        "\u9080\u8bf7\u6709\u793c" -> navController.navigate("invite", options)
        else -> {}
    }
}
