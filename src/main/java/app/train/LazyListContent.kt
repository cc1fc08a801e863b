/*
 * Fills a lazy list with one row per training info item, treating a null list as empty.
 */
package app.train

import androidx.compose.foundation.lazy.LazyListScope
import training.apply.MyApplyViewState

class LazyListContent(private val pageData: MyApplyViewState) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val items = pageData.trainInfos.orEmpty()
        // Each row is keyed by TrainInfoKeySelector from its index and item, and its content type
        // comes from ListItemGetter2.
        scope.items(
            items.size,
            { index -> TrainInfoKeySelector(index, items[index]) },
            ListItemGetter2(items),
        ) { TrainInfoItemContent(items, it) }
    }
}
