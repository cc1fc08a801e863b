/*
 * Builds the scrollable profile page as a composable callable object. The page has a header drawn
 * over the background drawable that holds the VIP card, then an orders menu group and an optional
 * ad banner. Points and job-seeking menu groups and a service card follow. The constructor keeps
 * the view models, navigator, drawables and coroutine scope, and invoke passes them to the child
 * composables. Each composition reads the first ad from homeViewModel's ad state to decide whether
 * the banner appears.
 */
package app.home

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import app.mine.vm.MineViewModel
import app.screens.CommonViewModel
import app.theme.pageBackground
import app.screen.throttledClickable
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.common.UserAdItem
import kotlinx.coroutines.CoroutineScope

internal class HomeRefreshContent(
    private val homeViewModel: MineViewModel,
    private val navigator: NavHostController,
    private val onMoreClick: () -> Unit,
    private val background: Drawable?,
    private val repository: CommonViewModel,
    private val placeholder: Drawable?,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // The whole column scrolls as one unit with its own remembered scroll state, so the header
        // scrolls away together with the menus.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(MaterialTheme.colorScheme.pageBackground)
        ) {
            // Header area drawn over the background drawable
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .drawBehind(DrawBehindBlock(background))
                    .statusBarsPadding()
            ) {
                // VipCardContent is built with the ConstraintLayout scope and invoked at once, so
                // the card lays out inside this header.
                VipCardContent(this, repository, navigator, placeholder)()
            }
            // Each group gets a fresh SubmitTextLambda over the same navigator as its click
            // handler, and each pair holds an icon resource and its label.
            MineMenuGroup(
                "我的订单",
                "全部订单",
                listOf(
                    Pair(R.mipmap.icon_vipdd, "VIP订单"),
                    Pair(R.mipmap.icon_pxdd, "培训订单"),
                    Pair(R.mipmap.icon_zsbl, "证书办理"),
                    Pair(R.mipmap.icon_jfdd, "积分订单")
                ),
                SubmitTextLambda(navigator)
            )
            // Only the first ad is used. A null list, an empty list or a null url leaves out both
            // the spacer and the banner, so the points group then follows the orders group
            // directly.
            val adItem: UserAdItem? = homeViewModel.adState.value.adList?.firstOrNull()
            val ruleUrl: String? = adItem?.url
            ruleUrl?.let { imageUrl ->
                Spacer(modifier = Modifier.height(14.dp))
                // The context is read inside the let block, which may call composables because let
                // is inline, and it builds the Coil image request.
                val context = LocalContext.current
                // FillWidth scales the image to the padded width and keeps its aspect ratio.
                // Clicks go through throttledClickable to an AdClickAction built from the scope
                // and view model.
                AsyncImage(
                    model = ImageRequest.Builder(context).data(imageUrl).build(),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .throttledClickable(AdClickAction(scope, homeViewModel)),
                    contentScale = ContentScale.FillWidth
                )
            }
            MineMenuGroup(
                "我的积分",
                "积分记录",
                listOf(
                    Pair(R.mipmap.ic_jifen_01, "积分任务"),
                    Pair(R.mipmap.ic_jifen_02, "积分商城"),
                    Pair(R.mipmap.ic_jifen_03, "我的邀请"),
                    Pair(R.mipmap.ic_jifen_04, "邀请有礼")
                ),
                SubmitTextLambda(navigator)
            )
            // The later groups are separated by 5 dp spacers, while the ad banner has 14 dp above
            // it.
            Spacer(modifier = Modifier.height(5.dp))
            MineMenuGroup(
                "我的求职",
                "我的简历",
                listOf(
                    Pair(R.mipmap.ic_job_01, "投递记录"),
                    Pair(R.mipmap.ic_job_02, "收藏职位"),
                    Pair(R.mipmap.ic_job_03, "关注企业"),
                    Pair(R.mipmap.ic_job_04, "我的证书")
                ),
                SubmitTextLambda(navigator)
            )
            Spacer(modifier = Modifier.height(5.dp))
            // ServiceCard ends the page and receives onMoreClick from the constructor.
            ServiceCard(navigator, onMoreClick)
        }
    }
}
