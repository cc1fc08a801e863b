/*
 * Composes a lazy-list item that holds a horizontal pager. The pager's height is derived from the
 * enclosing BoxWithConstraints, a tracked pixel height and a fixed 48dp. Its pages come from
 * FilterPageContent, built on the filter list, view model and nav controller, and the shared
 * PagerState drives its scrolling. Because availableHeight is snapshot state read here, any change
 * to it recomposes this item with the new height.
 */
package app.job.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.theme.backgroundColor
import app.job.viewmodel.JobViewModel

class FilterListContent(
    private val listState: PagerState,
    private val boxScope: BoxWithConstraintsScope,
    private val density: Density,
    private val availableHeight: MutableIntState,
    private val filterList: List<*>,
    private val viewModel: JobViewModel,
    private val navController: NavHostController
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val itemHeight = boxScope.maxHeight
        // Page height: the box height minus the tracked pixel height and another 48dp
        val trackedHeight = with(density) { availableHeight.intValue.toDp() }

        // For example, a maxHeight of 800dp and an availableHeight of 300px at density 2 (150dp)
        // give a pager height of 800 - (150 + 48) = 602dp.
        HorizontalPager(
            state = listState,
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight - (trackedHeight + 48.dp))
                .background(MaterialTheme.colorScheme.backgroundColor()),
            userScrollEnabled = true,
            pageContent = FilterPageContent(filterList, viewModel, navController)
        )
    }
}
