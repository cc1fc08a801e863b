/*
 * Stores the text in the state when the flag is true, and an empty string otherwise.
 */
package app.job.ui

import androidx.compose.runtime.MutableState

private class TextContentUpdater(private val content: MutableState<String>) : (Boolean, String) -> Unit {
    override fun invoke(p1: Boolean, content: String) {
        val value = if (!p1) "" else content
        this.content.value = value
    }

}
