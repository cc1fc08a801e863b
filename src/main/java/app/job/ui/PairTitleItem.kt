/*
 * Shows the pair's string as a section header. The Int half is ignored.
 */
package app.job.ui

import androidx.compose.runtime.Composable

@Composable
fun PairTitleItem(titlePair: Pair<Int, String>) {
    SectionHeader(content = titlePair.second)
}
