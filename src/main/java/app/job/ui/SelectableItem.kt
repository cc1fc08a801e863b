/*
 * One option in a selection dialog. It is marked selected when the shared string state equals the
 * option's content.
 */
package app.job.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.resume.ContentSelectorItem

@Composable
internal fun SelectableItem(option: ContentSelectorItem, selectedValue: MutableState<String>) {
    SelectionDialogHelper(
        option = option.content,
        selected = selectedValue.value == option.content,
        onSelect = remember { { value, _ -> selectedValue.value = value } }
    )
}
