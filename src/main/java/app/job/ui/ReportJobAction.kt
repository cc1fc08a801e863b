/*
 * Builds a handler for a tap at a character offset in annotated text. It opens the report route
 * for the job detail currently held by the view model.
 */
package app.job.ui

import android.util.Log
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.job.viewmodel.JobPostDetailViewModel
import app.screens.navigateToRoute

val ReportJobAction: (AnnotatedString, JobPostDetailViewModel, NavController) -> (index: Int) -> Unit = { text, viewModel, navController ->
    { index ->
        val reportReason = text.getStringAnnotations(tag = "请立即举报", start = index, end = index)

       // Only an annotation with the report tag spanning exactly the tapped offset triggers
       // anything. A tap elsewhere returns without effect.
       reportReason.firstOrNull()?.let { item ->
           Log.d("index", "请立即举报, ${item.item}")
           val value = viewModel.uiState.detail
           // If the detail has not loaded yet (it is null), the tap is logged but no navigation
           // happens.
           if (value != null) {
               navController.navigateToRoute(route = "job_post_report",
                   listOf("id" to value.id.toString()),
                   navOptions(navOptionsSave))
           }
       }
    }
}
