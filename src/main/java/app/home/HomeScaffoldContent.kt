package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.screens.RouteManager
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Home ad block for a lazy list item. The first ad fills the left half, and the second and third
 * are stacked in the right half.
 */
class HomeScaffoldContent(
    private val state: HomeViewState,
    private val scope: CoroutineScope,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val adMenus = state.adMenus
        // Nothing is drawn while the menu list is null or empty.
        if (!adMenus.isNullOrEmpty()) {
            Row(
                Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Index 0 exists because the list is known to be non-empty here.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(state.adMenus[0].url)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .weight(1f, true)
                        .fillMaxWidth()
                        .aspectRatio(0.8375f, false)
                        .clickable {
                            val adMenu = state.adMenus[0]
                            RouteManager.onClickEvent(
                                scope,
                                adMenu.clickEventType,
                                adMenu.clickEventTarget,
                                adMenu.url
                            )
                        },
                    contentScale = ContentScale.FillBounds
                )
                Spacer(Modifier.width(14.dp))

                // Both halves use weight 1 and the same ratio of 0.8375 (width to height), so the
                // right column matches the left image's height. For example, 167dp wide gives
                // about 199dp tall.
                Column(
                    Modifier
                        .weight(1f, true)
                        .fillMaxWidth()
                        .aspectRatio(0.8375f, false),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // With fewer than two menus, this image loads null data and its click does
                    // nothing.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(if (state.adMenus.size >= 2) state.adMenus[1].url else null)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, true)
                            .clickable {
                                // The size is checked again at click time because the list may
                                // hold only one entry.
                                if (state.adMenus.size >= 2) {
                                    val adMenu = state.adMenus[1]
                                    RouteManager.onClickEvent(
                                        scope,
                                        adMenu.clickEventType,
                                        adMenu.clickEventTarget,
                                        adMenu.url
                                    )
                                }
                            },
                        contentScale = ContentScale.FillBounds
                    )
                    // Matches the 14dp horizontal gap so all spacing in the block is even.
                    Spacer(Modifier.height(14.dp))

                    // This click delegates to HomeMenuItemClickAction, which does its own check
                    // for a third entry.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(if (state.adMenus.size >= 3) state.adMenus[2].url else null)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, true)
                            .clickable(
                                onClick = HomeMenuItemClickAction(
                                    state,
                                    scope
                                )
                            ),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
        }
    }
}
