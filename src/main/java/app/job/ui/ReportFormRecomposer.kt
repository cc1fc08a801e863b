/*
 * Composable that renders ContactSection for the given detail view model.
 */
package app.job.ui

import androidx.compose.runtime.Composable
import app.job.viewmodel.JobCompanyDetailViewModel

@Composable
fun ReportFormRecomposer(
    uiState: JobCompanyDetailViewModel
) {
    ContactSection(uiState)
}
