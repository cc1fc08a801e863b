/*
 * Calls SearchBar again with the stored modifier, hint text and default mask. The stored changed
 * flags are passed with bit 0 ORed in, and invoke's own changed argument is ignored.
 */
package app.job.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SearchBarContent(
    private val modifier: Modifier,
    private val hintText: String,
    private val changedFlags: Int,
    private val defaultMask: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        SearchBar(
            modifier,
            hintText,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultMask
        )
    }
}
