/*
 * Copies the description of a fetched newest issue into the state of a MissedOrCollectedViewModel.
 */
package app.exam.viewmodel

import com.velbetia.keeper.api.bean.ew.EasyWrongInfo

class WrongOrCollectionLoadNewestIssueUpdate(private val viewModel: MissedOrCollectedViewModel) {
    suspend operator fun invoke(newestIssue: EasyWrongInfo?) {
        newestIssue?.let {
            // The copy runs with the current state as its receiver, so only desc is replaced; a
            // null issue skips the update.
            viewModel.update {
                copy(desc = it.getDesc())
            }
        }
    }
}
