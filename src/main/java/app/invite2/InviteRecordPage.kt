package app.invite2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.invite.BannerLoader
import app.invite.RecordsViewModel
import app.screen.Banner
import app.screen.coloredShadow
import app.screen.Screen
import app.screen.withTopPadding
import app.dialog.SimpleTopAppBar
import app.settings.PwdDivider
import app.theme.noteText
import com.velbetia.keeper.R
import kotlinx.coroutines.CoroutineScope

/**
 * 我的邀请页面
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InviteRecordPage(
    navCtrl: NavController,
    viewModel: RecordsViewModel = viewModel()
) {
    val scope = rememberCoroutineScope()
    // DefaultTabIndex is passed as the page count, so the pager always has two pages, one per tab;
    // adding a tab means changing both.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = DefaultTabIndex)
    // derivedStateOf only notifies readers when currentPage actually changes, not on every scroll
    // offset update.
    val selectedTab = remember { derivedStateOf { pagerState.currentPage } }

    // 进入页面时加载数据
    val onLaunch = remember<suspend CoroutineScope.() -> Unit>(viewModel) {
        {
            // The banner loader is started first, then the second page is loaded before the first;
            // both list loads run in sequence inside this block.
            viewModel.launch(BannerLoader(viewModel))
            viewModel.loadSecondPage()
            viewModel.loadFirstPage()
        }
    }

    Screen(
            screenTag = "IntegralRecordPage",
            viewModel = viewModel,
            launchedEffect = onLaunch,
            topBar = {
                SimpleTopAppBar(
                        title = "我的邀请",
                        onBack = NavigateUpAction(navCtrl)
                )
            }
    ) {
        Column(
                modifier = Modifier.withTopPadding().fillMaxSize(),
                verticalArrangement = Arrangement.Top
        ) {
            // Read inside the content so a banner update recomposes this column.
            val bannerList = viewModel.state.banners

            // 顶部Banner轮播
            if (bannerList.isNotEmpty()) {
                // The aspect ratio fixes the banner height relative to the screen width, about 3.4
                // to 1, so a 360dp-wide banner is about 106dp tall.
                Banner(
                        data = bannerList,
                        onImagePath = remember(viewModel) { BannerUrlProvider(viewModel) },
                        aspectRatio = 3.3962264f,
                        indicatorModifier = Modifier.padding(with(LocalDensity.current) { 0.toDp() }),
                        showIndicator = bannerList.size > 1,
                        onPageClick = BannerClickHandler(viewModel, scope)
                )
            }

            coloredShadow(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
                InviteTabsContent(pagerState, selectedTab, viewModel, scope)
            }
        }
    }
}

/** 空记录视图 */
@Composable
fun EmptyRecordView() {
    Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed spacers place the empty image 47dp below the top and the hint text 26dp below the
        // image.
        PwdDivider(modifier = Modifier.height(47.dp))
        Image(
                painter = painterResource(id = R.mipmap.ic_empty_order),
                contentDescription = "",
                modifier = Modifier.size(185.dp).wrapContentSize()
        )
        PwdDivider(modifier = Modifier.height(26.dp))
        Text(text = "暂无相关记录", fontSize = 14.sp, color = MaterialTheme.colorScheme.noteText)
    }
}
