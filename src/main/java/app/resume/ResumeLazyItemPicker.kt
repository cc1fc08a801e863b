/*
 * Renders one selectable chip for the pair's text inside a z_2 receiver, shown as selected when
 * the shared content state equals that text, so at most one chip sharing the state matches.
 */
package app.resume

import a0.z_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

private class ResumeLazyItemPicker(
    private val titlePair: Pair<Int, String>,
    private val contentState: MutableState<String>
) {
    @Composable
    operator fun z_2.invoke() {
        // Remembered so the same handler instance survives recomposition instead of being rebuilt
        // each time.
        val onSelectedChanged = remember { ResumeContentFilter(contentState) }
        ResumeComponents.selectableChip(
            text = titlePair.second,
            selected = contentState.value == titlePair.second,
            onSelectedChanged = onSelectedChanged
        )
    }
}
