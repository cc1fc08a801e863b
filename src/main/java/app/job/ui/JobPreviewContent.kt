/*
 * Wraps ContactSection as a composable lambda, forwarding the detail view model and stored flags.
 */
package app.job.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.job.viewmodel.JobPostDetailViewModel

class JobPreviewContent(
    private val jobDetail: JobPostDetailViewModel,
    private val changedFlags: Int,
    private val stateFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is forced on in the stored flags before they are adjusted. The incoming
        // changed argument is not used.
        ContactSection(jobDetail, composer, updateChangedFlags(changedFlags or 0b0000_0001), stateFlags)
    }
}
