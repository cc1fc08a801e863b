/*
 * Chip toggle handler: selecting sets the shared text to the chip's text, and deselecting clears
 * it to empty.
 */
package app.resume

import androidx.compose.runtime.MutableState

private class ResumeContentFilter(private val contentState: MutableState<String>) : (Boolean, String) -> Unit {
    override fun invoke(selected: Boolean, text: String) {
        contentState.value = if (selected) text else ""
    }
}
