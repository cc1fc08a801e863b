/*
 * A Compose restart lambda that re-invokes PostDetailItem with the captured scope, modifier,
 * enabled flag, title and default mask whenever the runtime calls it with a Composer.
 */
package app.job.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Recomposes PostDetailItem with the captured arguments
class PostDetailSection(
    private val scope: ColumnScope,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val title: String,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Setting the lowest bit of $changed marks the call as forced, so PostDetailItem
        // recomposes instead of skipping.
        PostDetailItem(scope, modifier, enabled, title, p1, updateChangedFlags(`$changed` or 1), `$default`)
    }
}
