/*
 * Passes its title resource, subtitle, tag pairs and content lambda straight through to
 * InfoSection, adding nothing of its own.
 */
package app.job.ui

import androidx.compose.runtime.Composable

@Composable
fun LabeledSectionContent(
    titleRes: Int,
    subtitle: String,
    tags: List<Pair<String, String>>,
    content: @Composable y.p.() -> Unit
) {
    InfoSection(
        titleRes = titleRes,
        subtitle = subtitle,
        tags = tags,
        content = content
    )
}
