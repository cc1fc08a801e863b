/*
 * Adapts ResumeWorkSection to the Compose runtime's (Composer, Int) -> Unit shape, replaying the
 * saved state and flags on each call.
 */
package app.job.ui

import androidx.compose.runtime.Composer
import app.job.viewmodel.JobResumeDetailViewModel
import p5.updateChangedFlags

class JobDetailScreenWrapper(
    private val state: JobResumeDetailViewModel,
    private val changedBits: Int,
    private val defaultBits: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        // Sets the lowest bit before updateChangedFlags. The passed changedFlags is ignored.
        val changed = changedBits or 1
        val stabilizedChanged = updateChangedFlags(changed)
        val default = defaultBits
        ResumeWorkSection(state, composer, stabilizedChanged, default)
    }
}
