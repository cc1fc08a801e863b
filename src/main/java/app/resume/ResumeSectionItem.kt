/*
 * Composable item that shows the second value of the pair as caption text.
 */
package app.resume

import a0.z_2
import androidx.compose.runtime.Composable

private class ResumeSectionItem(private val titlePair: Pair<Int, String>) {
    @Composable
    operator fun z_2.invoke() {
        ResumeComponents.captionText(text = titlePair.second)
    }
}
