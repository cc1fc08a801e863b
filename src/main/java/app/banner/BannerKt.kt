package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import v.m0_2

@Composable
fun Banner(
    count: Int,
    modifier: Modifier = Modifier,
    layoutState: BannerLayoutState = remember { BannerLayoutState() },
    orientation: m0_2 = m0_2.Horizontal,
    infinite: Boolean = true,
    autoScroll: Boolean = true,
    interval: Long = 3000L,
    pageKey: (index: Int) -> Any = { it },
    content: @Composable (PagerPage) -> Unit,
) {
    // Nothing is composed for zero or negative counts, which also keeps index % count from
    // dividing by zero.
    if (count <= 0) return
    var startAutoScroll: Boolean by remember(autoScroll, count) {
        // Auto-scroll needs more than one page.
        mutableStateOf(autoScroll && count > 1)
    }
    // Switches auto-scroll on or off depending on the pager's interactions
    val interactionObserver: pb.a_2? = remember(autoScroll, count) {
        if (autoScroll) {
            if (count > 1) {
                pb.a_2 { interaction: x.a_2 ->
                    startAutoScroll = interaction !is x.a_2.b_2
                }
            } else {
                // With a single page, auto-scroll is forced off and there is no observer.
                startAutoScroll = false
                null
            }
        } else {
            null
        }
    }
    val pageCount = remember(count) {
        layoutState.pageCount = count
        // The start offset is pageSpacing * count, so 3 pages give 50 * 3 = 150.
        layoutState.pageOffset.c(oa.k_2.a_2(layoutState.pageSpacing * count))
        // The virtual page count is autoScrollInterval * count, so 3 pages give 5000 * 3 = 15000.
        minOf(layoutState.autoScrollInterval * count, Int.MAX_VALUE)
    }
    if (startAutoScroll) {
        // The loop is cancelled when startAutoScroll turns false and restarts when interval
        // changes.
        LaunchedEffect(interval) {
            while (true) {
                delay(interval)
                val nextPage = layoutState.pageOffset.a.value + 1
                val pagerState = layoutState.pageOffset
                // Past the last virtual page, the offset jumps back to pageSpacing * count.
                if (nextPage >= pageCount) {
                    pagerState.c(oa.k_2.a_2(count * layoutState.pageSpacing))
                } else {
                    val currentPage = pagerState.a.value
                    if (nextPage == currentPage - 1) {
                        pagerState.c(oa.k_2.d_2)
                    } else if (nextPage == currentPage + 1) {
                        pagerState.c(oa.k_2.c_2)
                    } else {
                        pagerState.c(oa.k_2.b_2(nextPage))
                    }
                }
            }
        }
    }
    // Virtual indices wrap to real ones, so with count 3, index 7 maps to 1.
    CompositionLocalProvider(oa.b_2.a provides { index: Int -> index % count }) {
        oa.b_2.a(
            pageCount,
            modifier,
            layoutState.pageOffset,
            orientation,
            infinite,
            maxOf(1, (count - 1) / 2),
            interactionObserver,
            pageKey,
        ) {
            content(PagerPage(this.a))
        }
    }
}

class PagerPage(
    val page: Int
)
