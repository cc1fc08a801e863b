/*
 * Adapts JobActionButton into a (Composer, Int) function object that ignores both arguments and
 * passes through the stored modifier, label, enabled flag and click handler.
 */
package app.job.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class JobActionButtonContent(
    private val modifier: Modifier,
    private val label: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, param: Int) {
        JobActionButton(modifier, label, enabled, onClick)
    }
}
