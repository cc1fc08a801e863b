/*
 * Reusable composables for a resume picker: a toggle chip, a caption line, and a dialog that puts
 * them in a grid. pickerDialog keeps the chosen string in remembered state. It shows a
 * cancel/confirm header row above a three-column grid built from the tagged items. Tapping a chip
 * stores that chip's full string in the dialog's state, and confirm passes the stored value to
 * onConfirm.
 */
package app.resume

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.screen.throttledClickable
import app.theme.captionTextColor
import app.theme.chipUnselectedBackground
import app.theme.chipUnselectedText

/**
 * The chip keeps no state of its own: the caller passes in whether it is selected and decides what
 * a tap does.
 */
@Composable
fun selectableChip(
    modifier: Modifier = Modifier,
    content: String,
    selected: Boolean,
    onSelected: (Boolean, String) -> Unit,
) {
    // Background and text colour both switch on selected, so the caller must recompose with a new
    // flag for a tap to show.
    Box(
        modifier = modifier.height(33.33.dp).fillMaxWidth()
            .background(
                color = if (selected)
                    MaterialTheme.colorScheme.primary
                else
                    MaterialTheme.colorScheme.chipUnselectedBackground,
                shape = MaterialTheme.shapes.extraSmall
            )
            .throttledClickable {
                // The callback gets the flipped flag and the full content string, not the
                // shortened label that is displayed.
                onSelected(
                    !selected,
                    content
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Only the text after the first dash is shown, and the string is shown whole if it has no
        // dash; for example, "4 - Kotlin" displays as "Kotlin".
        Text(
            modifier = Modifier,
            text = content.substringAfter("-", content).trim(),
            style = MaterialTheme.typography.titleSmall.copy(
                fontWeight = FontWeight.Medium
            ),
            color = if (selected)
                MaterialTheme.colorScheme.onPrimary
            else
                MaterialTheme.colorScheme.chipUnselectedText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

    }
}

@Composable
fun pickerDialog(
    items: List<Pair<Int, String>>,
    onCancel: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    val gridState = rememberLazyGridState()
    // This starts as an empty string, so pressing confirm before any chip is tapped calls
    // onConfirm with "".
    var selectedItem by remember {
        mutableStateOf(
            value = ""
        )
    }
    Column(
        modifier = Modifier.background(
                    color = MaterialTheme.colorScheme.background
                ).fillMaxWidth().wrapContentHeight()
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 5.dp).height(48.dp)
        ) {
            TextButton(
                content = CancelConfirmDialogButtons.cancelDialogButtonContent,
                onClick = onCancel,
            )
            Spacer(
                modifier = Modifier.weight(1f)
            )
            // The lambda reads selectedItem when it is clicked, so confirm sends the latest chip
            // tapped.
            TextButton(
                content = CancelConfirmDialogButtons.confirmDialogButtonContent,
                onClick = {
                    onConfirm(selectedItem)
                },
            )
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            state = gridState,
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
            reverseLayout = false,
            horizontalArrangement = Arrangement
                .spacedBy(12.dp),
            verticalArrangement = Arrangement
                .spacedBy(12.dp),
        ) {
            // Each entry's first value picks its row type: 2 becomes a caption and 3 becomes a
            // chip. Any other value adds no grid item. Keys include the index, so two entries with
            // equal text still get distinct keys.
            items
                .forEachIndexed { index, entry ->
                    when (entry.first) {
                        // The caption uses ResumeGridSpacerItem as its span, which fills all three
                        // columns, so each caption starts a new row.
                        2 ->
                            item(
                                key = "${entry.first}-$index",
                                span = ResumeGridSpacerItem,
                                contentType = 2,
                            ) {
                                captionText(
                                    content = entry.second
                                )
                            }

                        3 -> {
                            item(
                                key = "${entry.first}-$index",
                                span = ResumeGridPickerItem,
                                contentType = 3,
                            ) {
                                // The toggle flag is ignored, so tapping a selected chip leaves it
                                // selected. Selection is matched by string, so chips with
                                // identical text highlight together.
                                selectableChip(
                                    content = entry.second,
                                    selected = selectedItem == entry.second,
                                ) { _, content ->
                                    selectedItem = content
                                }
                            }
                        }
                    }
                }
        }
        // Adds a fixed 20dp gap below the grid, after its 16dp bottom content padding.
        Spacer(
            modifier = Modifier.size(20.dp)
        )
    }
}

/**
 * Draws one bold line of text, cut off with an ellipsis, with 5dp of padding above and below,
 * aligned to the start.
 */
@Composable
fun captionText(
    modifier: Modifier = Modifier,
    content: String,
) {
    Box(
        modifier = modifier
            .padding(
                top = 5.dp,
                bottom = 5.dp
            ),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text = content,
            color = MaterialTheme.colorScheme.captionTextColor,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
