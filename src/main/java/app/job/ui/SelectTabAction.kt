/*
 * Binds a tab index and its dependencies, and returns a click lambda that marks the tab selected
 * and then starts the tab work in a coroutine.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import app.job.viewmodel.JobFilterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

val selectTab =
    { selectedTabIndex: MutableIntState, index: Int, scope: CoroutineScope, listState: LazyListState, viewModel: JobFilterViewModel ->
       {
           // The index is set synchronously, so the highlight updates right away, before the
           // launched work runs.
           selectedTabIndex.intValue = index
           scope.launch {
               launchSelectTab(listState, viewModel, index)
           }
       }
    }
