/*
 * Asks the API to complete one sign task by its id. Only inside handleResponse's success block
 * does it send the next event, launch a PointTaskLoader on the same view model and then show a
 * toast.
 */
package app.integral

import api.service.ApiService
import app.base.ViewEvent
import app.base.handleResponse
import com.velbetia.keeper.api.bean.point.SignTask

class SignTaskCompletion(
    private val task: SignTask,
    private val viewModel: IntegralSignViewModel,
) {
    suspend operator fun invoke() {
        val response =
            ApiService.call { viewModel.getService().completeTask(task.id) }

        viewModel.handleResponse(response) {
            viewModel.send(ViewEvent.NextEvent)
            viewModel.launch(
                PointTaskLoader(
                    viewModel = viewModel,
                )
            )
            viewModel.send(ViewEvent.ShowToast("已完成"))
        }
    }

}
