package app.job.ui

import app.job.viewmodel.JobDetailViewModel

/**
 * Removes the image at the given index by replacing the state with a new list.
 */
internal class RemoveImageLambda(
    private val viewModel: JobDetailViewModel,
    private val index: Int
) : Function0<Unit> {
  override fun invoke() {
    val state = viewModel.uiState
    val images = viewModel.uiState.images.toMutableList()
    // An out-of-range index throws IndexOutOfBoundsException.
    images.removeAt(index)
    viewModel.mutableUiState.value = state.copy(
        images = images
    )
  }
}
