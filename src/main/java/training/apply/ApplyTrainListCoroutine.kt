/*
 * Success callback that stores a fetched training list in view model state.
 */
package training.apply

import com.velbetia.keeper.api.bean.train.TrainInfo

class ApplyTrainListCoroutine(private val viewModel: SchoolDetailViewModel) {
    suspend operator fun invoke(response: List<TrainInfo>?) {
        // Assigning a new copy triggers Compose recomposition.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            trainList = response,
            school = viewModel.uiState.value.school
        )
    }
}
