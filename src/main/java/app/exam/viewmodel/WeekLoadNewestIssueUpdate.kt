/*
 * Stores a fetched newest issue in the view model's state, keeping curriculumInfo unchanged
 * through copy.
 */
package app.exam.viewmodel

import com.velbetia.keeper.api.bean.ew.EasyWrongInfo

class WeekLoadNewestIssueUpdate(private val viewModel: WeekViewModel) {
    suspend operator fun invoke(newestIssue: EasyWrongInfo?) {
        // A null issue is ignored, so the previous easyWrongInfo stays.
        newestIssue?.let {
            viewModel.state.value = viewModel.state.value.copy(easyWrongInfo = it)
        }
    }
}
