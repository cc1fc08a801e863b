/*
 * Shows a looping pager that repeats count real pages over a long run of virtual pages and maps
 * each virtual page back to a real one with a modulo. BannerLayoutState owns the pager state.
 * Banner records count in it, asks the pager to start at an offset, and, while auto-scroll
 * applies, runs a loop that advances one page per interval. A collector on the pager's
 * interactions switches that loop off when a drag starts and back on after any other interaction.
 */
package app.banner

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

@Composable
fun Banner(
    count: Int,
    modifier: Modifier = Modifier,
    layoutState: BannerLayoutState = remember { BannerLayoutState() },
    orientation: Orientation = Orientation.Horizontal,
    infinite: Boolean = true,
    autoScroll: Boolean = true,
    interval: Long = 3000L,
    pageKey: (index: Int) -> Any = { it },
    content: @Composable (PagerPage) -> Unit,
) {
    // With no pages nothing is shown, and the layout state is left untouched.
    if (count <= 0) return
    var startAutoScroll: Boolean by remember(autoScroll, count) {
        // A single page never auto-scrolls. The value resets whenever autoScroll or count changes.
        mutableStateOf(autoScroll && count > 1)
    }
    // Switches auto-scroll on or off depending on the pager's interactions
    val interactionObserver: ((Interaction) -> Unit)? = remember(autoScroll, count) {
        if (autoScroll) {
            if (count > 1) {
                { interaction: Interaction ->
                    startAutoScroll = interaction !is DragInteraction.Start
                }
            } else {
                startAutoScroll = false
                null
            }
        } else {
            null
        }
    }
    // Runs once per count. It stores count so the pager sizes itself to 5000 * count virtual
    // pages, and it requests page 50 * count, which is always real page 0 and leaves room to swipe
    // backwards. With count 3, the pager starts at page 150 of 15000.
    val pageCount = remember(count) {
        layoutState.pageCount = count
        layoutState.pageOffset.requestScrollToPage(layoutState.pageSpacing * count)
        minOf(layoutState.autoScrollInterval * count, Int.MAX_VALUE)
    }
    if (startAutoScroll) {
        // The effect leaves composition when startAutoScroll turns false, which cancels the loop.
        // A new interval restarts it.
        LaunchedEffect(interval) {
            while (true) {
                delay(interval)
                val nextPage = layoutState.pageOffset.currentPage + 1
                val pagerState = layoutState.pageOffset
                // At the last virtual page there is no animation. The pager jumps back to the
                // start offset. With count 3, page 14999 is real page 2, and page 150 shows real
                // page 0 next.
                if (nextPage >= pageCount) {
                    pagerState.scrollToPage(count * layoutState.pageSpacing)
                } else {
                    val currentPage = pagerState.currentPage
                    if (nextPage == currentPage - 1) {
                        pagerState.animateScrollToPage(currentPage - 1)
                    } else if (nextPage == currentPage + 1) {
                        pagerState.animateScrollToPage(currentPage + 1)
                    } else {
                        pagerState.animateScrollToPage(nextPage)
                    }
                }
            }
        }
    }
    if (interactionObserver != null) {
        LaunchedEffect(interactionObserver) {
            // Every interaction is forwarded. The collector restarts when autoScroll or count
            // produces a new observer.
            layoutState.pageOffset.interactionSource.interactions.collect { interactionObserver(it) }
        }
    }
    // Virtual indices wrap to real ones, so with count 3, index 7 maps to 1. The pager always runs
    // over the virtual pages, so infinite has no separate effect here.
    if (orientation == Orientation.Horizontal) {
        // Keeps at least one page beyond the viewport. With count 7, it keeps three.
        HorizontalPager(
            state = layoutState.pageOffset,
            modifier = modifier,
            beyondViewportPageCount = maxOf(1, (count - 1) / 2),
            key = pageKey,
        ) { page ->
            content(PagerPage(page % count))
        }
    } else {
        VerticalPager(
            state = layoutState.pageOffset,
            modifier = modifier,
            beyondViewportPageCount = maxOf(1, (count - 1) / 2),
            key = pageKey,
        ) { page ->
            content(PagerPage(page % count))
        }
    }
}

/**
 * Holds the real page index, from 0 up to count - 1, that is passed to content.
 */
class PagerPage(
    val page: Int
)
