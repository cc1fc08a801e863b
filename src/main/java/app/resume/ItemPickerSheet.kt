/*
 * Shows a bottom-sheet picker with Cancel and Confirm buttons over a ScrollSelector of
 * ContentSelectorItem entries. The selector's callback stores the chosen index and item in
 * remembered state, and Confirm reports that stored choice to the caller. Both remembered values
 * are keyed by `key`, so a new key resets the choice to the first item.
 */
package app.resume

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.dialog.ScrollSelector

/**
 * Picker sheet with Cancel and Confirm buttons above a scrolling selector over a list of
 * ContentSelectorItem.
 */
object ItemPickerSheet {

    @JvmStatic
    @Composable
    fun showItemPicker(key: String, items: List<ContentSelectorItem>, onCancel: () -> Unit, onConfirm: (index: Int, selectedValue: String) -> Unit) {
        // items must not be empty, because first() throws on an empty list; the pair starts at (0,
        // first item), so confirming without scrolling reports the first entry.
        var selectedItem = remember(key) {
            mutableStateOf(Pair(0, items.first()))
        }
        // Holds the selector's current position; it is written back in onItemSelected so the
        // highlighted row matches the stored pair.
        val listScrollState = remember(key) {
            mutableIntStateOf(0)
        }
        Column(
            modifier = Modifier.wrapContentHeight().background(Color.White).padding(horizontal = 15.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(modifier = Modifier.padding(horizontal = 5.dp).height(48.dp)) {
                Button(onClick = { onCancel() }) {
                    Text("Cancel")
                }
                Spacer(modifier = Modifier.weight(1f))
                // Confirm reports the stored index plus 2, not the raw index: picking the first
                // item sends 2 with that item's content, so callers of onConfirm receive offset
                // positions.
                Button(onClick = {
                    println("onConfirm ===> ${selectedItem.value.first} ${selectedItem.value.second.content}")
                    onConfirm(selectedItem.value.first + 2, selectedItem.value.second.content)
                }) {
                    Text("Confirm")
                }
            }

            // Each selection updates both the pair and the scroll position, keeping the reported
            // choice and the shown row in step.
            ScrollSelector(
                modifier = Modifier.fillMaxWidth(),
                items = { return@ScrollSelector items },
                currentIndex = listScrollState,
                onItemSelected = { index, content ->
                    println("onItemSelected ===> $index ${content.content}")

                    selectedItem.value = Pair(index, content)
                    listScrollState.intValue = index

                },
            )
        }

    }

}
