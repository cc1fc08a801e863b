/*
 * Compose pieces for choosing one string from a three-column grid of options. Each dialog body
 * copies the starting value into remembered state and hands that state object to its cells
 * (SelectableItem or ItemSelectionContent). Only the confirm button passes the state's current
 * value to onConfirm; cancel just calls onCancel. SelectableOption draws one option cell and
 * reports a flipped selection, and SectionHeader draws a one-line bold title. Neither dialog opens
 * its own window, so the caller decides where the content appears.
 */
package app.job.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.job.ui.PairTitleItem
import app.job.ui.SelectableItem
import app.job.ui.ItemSelectionContent
import app.resume.ContentSelectorItem
import app.screen.throttledClickable
import app.theme.optionBackground
import app.theme.optionText
import app.theme.sectionTitle
import kotlin.Pair

@Composable
fun SelectionDialog(
    items: List<ContentSelectorItem>,
    value: String,
    onCancel: () -> Unit,
    onConfirm: (String) -> Unit
) {
    val listState = rememberLazyGridState()
    // remember has no key, so the state is seeded from value on first composition only. If the
    // caller later passes a different value while this stays composed, the shown choice does not
    // follow it.
    val selectedValue = remember { mutableStateOf(value) }
    // 直接显示内容，不使用Dialog包装
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            .wrapContentSize()
    ) {
        // 选项列表 - 3列网格布局
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp) // 添加内容内边距
        ) {
            // Keys are list positions, so a key belongs to a slot rather than to an entry. Every
            // entry spans one of the three columns; for example, seven items fill rows of 3, 3 and
            // 1.
            items.forEachIndexed { index, entry ->
                item(key = index, span = { GridItemSpan(1) }, contentType = 3) {
                    // The cell gets the same state object that the confirm button reads, rather
                    // than a copy.
                    SelectableItem(entry, selectedValue)
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))
        HorizontalDivider(thickness = 0.5.dp)

        Row(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .height(48.dp)
        ) {
            // Cancelling leaves selectedValue as it is and only calls onCancel, so nothing chosen
            // here reaches the caller.
            TextButton(
                onClick = { onCancel() },
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(id = R.string.cancel),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }

            TextButton(
                onClick = { onConfirm(selectedValue.value) },
                modifier = Modifier
                    .weight(1f)
                    .background(MaterialTheme.colorScheme.primary)
            ) {
                Text(
                    text = stringResource(id = R.string.confirm),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }

    }

}

@Composable
fun SelectableOption(
    modifier: Modifier = Modifier,
    content: String,
    selected: Boolean,
    onSelected: (Boolean, String) -> Unit
) {
    // 让选项占据可用宽度
    Box(
        modifier = modifier
            .height(33.33.dp)
            .fillMaxWidth()
            .background(
                if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.optionBackground,
                MaterialTheme.shapes.extraSmall
            )
            .throttledClickable {
                // Reports the opposite of the current flag, so tapping a selected cell sends
                // (false, content) and an unselected one sends (true, content). The cell keeps no
                // state of its own, so it only changes look when the caller recomposes it with a
                // new selected.
                onSelected(!selected, content)
            },
        contentAlignment = Alignment.Center
    ) {
        // The label splits at the first dash only. For example, "Dev - Kotlin" shows "Kotlin" and
        // "a-b-c" shows "b-c", while a string with no dash is shown whole.
        val textColor = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.optionText
        // 只显示"-"之后的部分
        Text(
            text = content.substringAfter("-").trim(),
            modifier = Modifier,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Medium)
        )
    }
}


@Composable
fun PairSelectionDialog(
    items: List<Pair<Int, String>>,
    value: String,
    onCancel: () -> Unit,
    onConfirm: (String) -> Unit
) {
    val listState = rememberLazyGridState()
    val selectedValue = remember { mutableStateOf(value) }
    // The fixed 500dp height lets the grid's weight(1f) take whatever the divider and the 48dp
    // button row leave. Long lists then scroll inside the grid while the buttons stay on screen,
    // unlike SelectionDialog, which sizes itself to its content.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            .height(500.dp)
    ) {
        // 选项列表 - 3列网格布局
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp) // 添加内容内边距
        ) {
            items.forEachIndexed { index, entry ->
                val item1 = entry.first
                // The Int tags the row kind and is not displayed here. A 2 makes a title across
                // all columns, a 3 makes a one-column option, and any other tag adds nothing to
                // the grid.
                when (item1) {
                    2 -> {
                        // The key joins the tag with the position, so (2, "Skills") at index 0
                        // becomes "2-0". The index keeps keys distinct even when two entries are
                        // equal.
                        item(key = "$item1-$index", span = { GridItemSpan(maxLineSpan) }, contentType = 2) {
                            PairTitleItem(entry)
                        }
                    }

                    3 -> {
                        item(key = "$item1-$index", span = { GridItemSpan(1) }, contentType = 3) {
                            ItemSelectionContent(entry, selectedValue)
                        }
                    }

                    else -> {}
                }
            }
        }

        // There is no spacer before the divider; the grid's 16dp bottom content padding gives the
        // gap instead.
        HorizontalDivider(thickness = 0.5.dp)

        Row(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .height(48.dp)
        ) {
            TextButton(
                onClick = { onCancel() },
                modifier = Modifier.weight(1f)
            ) {
                // These labels use the default text colour, while SelectionDialog sets onSurface
                // explicitly.
                Text(text = stringResource(id = R.string.cancel))
            }

            TextButton(
                onClick = { onConfirm(selectedValue.value) },
                modifier = Modifier
                    .weight(1f)
                    .background(MaterialTheme.colorScheme.primary)
            ) {
                Text(text = stringResource(id = R.string.confirm))
            }
        }
    }
}


/**
 * The padding is chained after the caller's modifier, so it adds space inside whatever the caller
 * supplies. A title that is too long is cut to one line with an ellipsis.
 */
@Composable
fun SectionHeader(modifier: Modifier = Modifier, content: String) {
    Box(
        modifier = modifier.padding(top = 5.dp, bottom = 5.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = content,
            modifier = Modifier,
            color = MaterialTheme.colorScheme.sectionTitle,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
