/*
 * A Compose restart lambda that calls HousPropertyCard again with the captured selected index,
 * title, tabs and content slot. Each tab pairs an Int with a String and a nullable String.
 */
package app.job.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Recomposes HousPropertyCard with the captured arguments
class TabLayoutContent(
    private val selectedIndex: Int,
    private val title: String,
    private val tabs: List<Pair<Int, Pair<String, String?>>>,
    private val content: Function3<ColumnScope, Composer, Int, Unit>,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Setting the lowest bit of $changed forces the card to recompose. The incoming p2 is not
        // used, and $default is passed through unchanged.
        HousPropertyCard(selectedIndex, title,
            tabs,
            content
            , p1, updateChangedFlags(`$changed` or 1), `$default`)
    }
}
