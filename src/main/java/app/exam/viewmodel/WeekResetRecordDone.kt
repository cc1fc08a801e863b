/*
 * After a reset, it shows a toast and then reloads the curriculum details, in that order.
 */
package app.exam.viewmodel

import app.base.ViewEvent

class WeekResetRecordDone(private val viewModel: WeekViewModel) {
    suspend operator fun invoke() {
        viewModel.send(ViewEvent.ShowToast(msg = "重置成功！"))
        viewModel.loadCurriculumDetail()
    }
}
