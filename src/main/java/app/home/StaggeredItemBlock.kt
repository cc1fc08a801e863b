/*
 * Grid content lambda that runs the builder at index against the grid scope. index must lie within
 * items.
 */
package app.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope

class StaggeredItemBlock(
    private val items: List<LazyStaggeredGridScope.() -> Unit>,
    private val index: Int,
) : (LazyStaggeredGridScope) -> Unit {

    override fun invoke(lazyStaggeredGridScope: LazyStaggeredGridScope) {
        items[index].invoke(lazyStaggeredGridScope)
    }

}
