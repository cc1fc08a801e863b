/*
 * Composable column item that shows the company profile from the detail view model's current
 * state, in the medium body style tinted with the theme's secondary text colour.
 */
package app.job.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.job.viewmodel.JobCompanyDetailViewModel
import app.theme.secondaryText
import androidx.compose.runtime.Composable

internal class CompanyProfileItemLambda(
    val viewModel: JobCompanyDetailViewModel,
) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    // Shows an empty string when the detail or its profile is null.
    Text(
      text = viewModel.getState().detail?.profile ?: "",
      style = MaterialTheme.typography.bodyMedium.copy(
        color = MaterialTheme.colorScheme.secondaryText
      ),
    )
  }
}
