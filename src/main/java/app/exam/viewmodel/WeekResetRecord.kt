/*
 * Resets the stored record of one curriculum. WeekResetRequest runs on the IO dispatcher, and
 * handleResponse hands control to WeekResetRecordDone.
 */
package app.exam.viewmodel

import app.base.handleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeekResetRecord(private val viewModel: WeekViewModel,private val curriculumId: Int) {
    suspend operator fun invoke() {
        // The network call is moved off the caller's dispatcher, and the handling resumes on that
        // dispatcher afterwards.
        val response = withContext(Dispatchers.IO) {
            WeekResetRequest(viewModel, curriculumId).invoke()
        }
        viewModel.handleResponse(response) {
            WeekResetRecordDone(viewModel).invoke()
        }
    }
}
