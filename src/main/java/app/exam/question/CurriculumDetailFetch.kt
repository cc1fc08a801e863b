/*
 * Asks the view model's service for the detail of one curriculum and, when the response carries a
 * non-null body, replaces the model's state with a new QSViewState holding that detail.
 */
package app.exam.question

import app.base.handleResponse
import api.service.ApiService

class CurriculumDetailFetch(
    private val curriculumId: Int,
    private val model: StateViewModel,
) {
    suspend fun fetch() {
        val responseFlow = ApiService.call {
            model.getService().getCurriculumDetail2(curriculumId)
        }
        model.handleResponse(responseFlow) {
            it?.let {
                // The current desc is carried into the new state, so only curriculumInfo changes.
                model.state.value.let { state ->
                    model.state.value = QSViewState(
                        curriculumInfo = it,
                        desc = state.desc
                    )
                }
            }
        }
    }
}
