/*
 * Thin composable that forwards its tabs, title, selected index and back and confirm callbacks
 * unchanged to Physical.
 */
package app.hospital

import androidx.compose.runtime.Composable
import app.resume.ContentSelectorItem

@Composable
internal fun HospitalContent(
    tabs: List<ContentSelectorItem>,
    title: String,
    selected: Int, onBack: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    Physical(tabs, title, selected, onBack, onConfirm)
}
