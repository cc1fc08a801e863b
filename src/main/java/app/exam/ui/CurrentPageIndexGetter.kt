/*
 * Reads the pager's current page index afresh on each call.
 */
package app.exam.ui

import d0.PagerState

class CurrentPageIndexGetter(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
