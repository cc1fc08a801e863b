package home.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.SimpleTopAppBar
import app.screen.Banner
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.withTopPadding
import app.screens.RouteManager
import app.theme.AppColors
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R
import x4.i_2

/**
 * Body runs inside let so every banner and grid click shares one composition-scoped coroutine
 * scope; work launched there is cancelled when the page leaves composition.
 */
@Composable
fun MenuPage(navCtrl: i_2, viewModel: MenuViewModel = viewModel()) =
    rememberCoroutineScope().let { scope ->
        Screen(
            topBar = {
                SimpleTopAppBar(title = "常用查询", onBack = { navCtrl.m() })
            },
            content = {
                Column(
                    modifier = withTopPadding(Modifier).fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Null banners render as an empty list, and dots appear only when there are at
                    // least two banners, since paging indicators mean nothing for one item.
                    Banner(
                        items = viewModel.state.banners ?: emptyList(),
                        itemUrl = { i -> viewModel.state.banners?.get(i)?.url ?: "" },
                        height = 1.8904437f,
                        spaceBetween = with(LocalDensity.current) { 10.dp.toPx() },
                        hasDots = (viewModel.state.banners?.size ?: 0) > 1,
                        onItemClick = { i ->
                            viewModel.state.banners?.get(i)?.let {
                                // Banner taps are routed through the same handler as grid items,
                                // so the click event type, target and url fields drive navigation
                                // alike in both places.
                                RouteManager.onClickEvent(
                                    scope,
                                    it.clickEventType,
                                    it.clickEventTarget,
                                    it.url
                                )
                            }
                        }
                    )

                    // Horizontal padding keeps the shadowed card off the screen edges, and bottom
                    // padding leaves room below the shadow.
                    coloredShadow(
                        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 20.dp).fillMaxWidth(),
                        content = {
                            Column(
                                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(12.5.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    "常用查询",
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = AppColors.textPrimary(MaterialTheme.colorScheme)
                                )

                                Spacer(modifier = Modifier.size(16.dp))

                                // Two fixed columns split the card width evenly; the 12.5dp gaps
                                // match the card's inner padding so spacing looks uniform.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(2),
                                    verticalArrangement = Arrangement.spacedBy(12.5.dp),
                                    horizontalArrangement = Arrangement.spacedBy(12.5.dp)
                                ) {
                                    // Keys use item id so items keep their state when the list
                                    // changes; duplicate ids in menuItems would make the lazy grid
                                    // throw. Null menuItems show an empty grid.
                                    items(
                                        viewModel.state.menuItems ?: emptyList(),
                                        key = { it.id },
                                        contentType = { "item" }
                                    ) { item ->
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(
                                                    AppColors.cardBackground(MaterialTheme.colorScheme),
                                                    MaterialTheme.shapes.extraSmall
                                                )
                                                .padding(12.5.dp)
                                                .clickable {
                                                    // Padding is applied before clickable, so the whole
                                                    // padded tile, not only its text, takes the tap.
                                                    RouteManager.onClickEvent(
                                                        scope,
                                                        item.clickEventType,
                                                        item.clickEventTarget,
                                                        item.url
                                                    )
                                                },
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ) {
                                            Text(
                                                item.title,
                                                fontSize = 13.5.sp,
                                                fontWeight = FontWeight.Bold,
                                                color = AppColors.textPrimary(MaterialTheme.colorScheme)
                                            )

                                            Spacer(modifier = Modifier.size(6.dp))

                                            Text(
                                                item.subheading,
                                                fontSize = 11.5.sp,
                                                color = AppColors.textSecondary(MaterialTheme.colorScheme)
                                            )

                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                Text(
                                                    "去查看",
                                                    fontSize = 11.5.sp,
                                                    color = MaterialTheme.colorScheme.primary
                                                )

                                                // Empty contentDescription keeps screen readers from
                                                // announcing this decorative arrow.
                                                Image(
                                                    painter = painterResource(R.mipmap.ic_menu_arrow),
                                                    contentDescription = "",
                                                    modifier = Modifier.size(14.dp)
                                                )

                                                // Weighted spacer pushes the image to the row's end
                                                // whatever the label width.
                                                Spacer(modifier = Modifier.weight(1f))

                                                // The item url is passed to Coil as the image
                                                // source, the same value passed to the click handler
                                                // above.
                                                AsyncImage(
                                                    model = ImageRequest.Builder(LocalContext.current)
                                                        .data(item.url)
                                                        .build(),
                                                    contentDescription = "",
                                                    modifier = Modifier.size(37.dp)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    )
                }
            },
            screen = "MenuPage"
        )
    }
