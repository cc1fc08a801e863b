/*
 * Renders one tab of a lazy filter list as a toggle row. The row is shown as selected when its
 * index equals the shared selectedTab value. A click runs a SelectTabAction built from that index,
 * the scope, the list state and the filter view model.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import app.job.viewmodel.JobFilterViewModel

class TabItemContent(
    private val tabs: ArrayList<Pair<Any, String>>,
    private val selectedTab: MutableIntState,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val onTabClick: JobFilterViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // index must lie within tabs; the second element of each pair is the label shown.
        val tab = tabs[index]
        val isSelected = selectedTab.intValue == index
        FilterToggleRow(
            isSelected = isSelected,
            text = tab.second,
            onClick = SelectTabAction(selectedTab, index, scope, listState, onTabClick)
        )
    }
}
