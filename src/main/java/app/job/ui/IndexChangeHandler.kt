/*
 * Builds a callback that stores the given index as currentIndex inside the view model's
 * launchTask.
 */
package app.job.ui

import app.job.viewmodel.JobListViewModel

fun IndexChangeHandler(viewModel: JobListViewModel): (Int) -> Unit {
    return { index ->
        with(viewModel) {
            launchTask { currentIndex = index }
        }
    }
}
