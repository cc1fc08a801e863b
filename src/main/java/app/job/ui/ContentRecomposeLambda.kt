/*
 * Composable content lambda that renders ActionSection with the captured NavController and detail
 * view model each time it is invoked.
 */
package app.job.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.job.viewmodel.JobPostDetailViewModel

internal class ContentRecomposeLambda(
    private val model: NavController,
    private val state: JobPostDetailViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ActionSection(model, state)
    }
}
