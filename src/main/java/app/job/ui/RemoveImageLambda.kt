/*
 * Removes the image at the held index from the report parameters, then writes a copy with the
 * shorter list into the company state.
 */
package app.job.ui

import app.job.viewmodel.JobPostDetailViewModel

internal class RemoveImageLambda(
    private val viewModel: JobPostDetailViewModel,
    private val index: Int
) : Function0<Unit> {
  override fun invoke() {
    val state = viewModel.reportParam
    val images = viewModel.reportParam.imageList.toMutableList()
    images.removeAt(index)
    viewModel.companyState.value = state.copy(
        imageList = images
    )
  }
}
