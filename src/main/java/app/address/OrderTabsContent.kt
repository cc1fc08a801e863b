/*
 * Draws a white, full-width, 45 dp row of four order tabs bound to a pager state. Each tab takes
 * its label from a string resource in fixed order, is marked selected when the pager's current
 * page equals its index, and gets a ScrollToTabAction that uses the shared coroutine scope to move
 * the pager to that index. Selection thus follows the pager's current page rather than the click
 * itself.
 */
package app.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velbetia.keeper.R
import kotlinx.coroutines.CoroutineScope

internal class OrderTabsContent(
    private val tabState: PagerState,
    private val scope: CoroutineScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // SpaceBetween places the first and last tab at the edges and spreads the rest with equal
        // gaps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .background(Color.White),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // List position is the page index, so the first resource maps to page 0 and the fourth
            // to page 3; reordering the list changes which page each tab selects and opens.
            listOf(
                R.string.app_mine_order_all,
                R.string.app_mine_order_vip,
                R.string.app_mine_order_traning,
                R.string.app_mine_order_certificate
            )
                .forEachIndexed(
                    action = { index, tab ->
                        OrderTab(
                            text = tab,
                            selected = tabState.currentPage == index,
                            onClick = ScrollToTabAction(scope = scope, pagerState = tabState, tabIndex = index)
                        )
                    },
                )
        }
    }
}
