/*
 * Calls JobFilterPreview again with the stored flags after ORing in bit 0. The changed argument
 * goes unused.
 */
package app.job.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class JobFilterPreviewContent(
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        JobFilterPreview(composer, updateChangedFlags(changedFlags or 1))
    }
}
