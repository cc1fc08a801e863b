/*
 * Draws the triple's second value as label text, laid out through a HeightMeasureLambda over the
 * shared float state.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

class ListItemContent(
    private val labelTriple: Triple<Int, String, String>,
    private val selectedState: MutableFloatState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // remember keeps one measure object per item, built from the state passed in first.
        val dynamicFrame = remember { HeightMeasureLambda(selectedState) }
        LabelText(Modifier.layout(dynamicFrame), labelTriple.second)
    }
}
