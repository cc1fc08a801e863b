/*
 * Shows the second element of the caption triple as a FilterCaption and reports its measured size
 * into the shared captionWidth state.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

@Composable
fun LazyItemScope.ListItemContent2(subcaption: Triple<Int, String, String>, captionWidth: MutableState<Int>) {
    // remember keeps one callback instance across recompositions, so onSizeChanged is not handed a
    // new object each time.
    val sizeCallback = remember { WidthMeasureCallback(captionWidth) }
    FilterCaption(
        text = subcaption.second,
        modifier = Modifier.onSizeChanged(sizeCallback)
    )
}
