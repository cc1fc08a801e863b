/*
 * Composable content that renders TagSection for the held company detail view model.
 */
package app.job.ui

import androidx.compose.runtime.Composable
import app.job.viewmodel.JobCompanyDetailViewModel

internal class JobPageLambda(
    val viewModel: JobCompanyDetailViewModel,
) {
  @Composable
  operator fun invoke() {
    TagSection(viewModel)
  }
}
