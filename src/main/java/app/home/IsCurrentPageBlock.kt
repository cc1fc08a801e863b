/*
 * Predicate that tells whether a page index equals the pager's current page, read at each call.
 */
package app.home

import androidx.compose.foundation.pager.PagerState

class IsCurrentPageBlock(
    private val pagerState: PagerState,
) : (Int) -> Boolean {

    override fun invoke(index: Int): Boolean {
        return index == pagerState.currentPage
    }

}
