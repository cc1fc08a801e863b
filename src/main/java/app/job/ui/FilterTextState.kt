/*
 * Writes the content into the shared text state when enabled, and clears it otherwise.
 */
package app.job.ui

import androidx.compose.runtime.MutableState

class FilterTextState(
    val textState: MutableState<String>
) : Function2<Boolean, String, Unit> {
    override fun invoke(enabled: Boolean, content: String) {
        textState.value = if (!enabled) "" else content
    }
}
