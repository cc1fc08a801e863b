/*
 * Home screen view model: it keeps state in Compose state, loads once on creation, and launches
 * config loads and first-page recommend jobs.
 */
package app.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.base.BaseViewModel

class HomeViewModel : BaseViewModel() {
    var state by mutableStateOf(HomeViewState())

    init {
        load(false)
    }

    fun load(
        refresh: Boolean = true,
        category: String? = null
    ) {
        // This is set before launching, so the flag shows before the job runs.
        state = state.copy(isRefreshing = refresh)

        launch { getSystemConfig(category) }
    }

    fun loadRecommend(category: String? = null) {
        launch(LoadRecommendDataJob(false, category, this))
    }
}
