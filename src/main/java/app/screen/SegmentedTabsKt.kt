/*
 * Draws a pill-shaped row of equal-width segments, fills the selected one and reports taps. The
 * caller owns the selection: it passes the index as a lambda and gets taps through onSelect, so
 * the fill moves only after the caller's own state changes.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Segmented tab row: one segment per title, the one at [indexState] filled with the primary
 * colour; a tap reports its index through [onSelect] (the caller moves its pager).
 */
@Composable
fun SegmentedTabs(
    modifier: Modifier = Modifier,
    titles: List<String>,
    indexState: () -> Int,
    style: Style = Style.DEFAULT,
    onSelect: (Int) -> Unit,
) {
    // The argument is a percentage, so each corner is half the shorter side; a 36dp-tall row gets
    // 18dp corners and fully round ends.
    val shape = RoundedCornerShape(50)
    // Read once and used three ways: the outer border, the selected segment's fill, and the text
    // of unselected segments.
    val primary = MaterialTheme.colorScheme.primary
    // clip comes first so that segment fills, which reach the row's ends, cannot spill past the
    // rounded outline.
    Row(
        modifier = modifier
            .clip(shape)
            .background(style.backgroundColor, shape)
            .border(1.dp, primary, shape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The index is read inside the row's content, once per composition. An index outside the
        // titles' range fills no segment.
        val selected = indexState()
        // Every segment has weight 1f, so they split the width evenly; three titles in a 300dp row
        // get 100dp each. fillMaxHeight needs the caller's modifier to give the row a height.
        titles.forEachIndexed { index, title ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(if (index == selected) primary else Color.Transparent, shape)
                    .throttledClickable { onSelect(index) },
                contentAlignment = Alignment.Center
            ) {
                // The text colour follows the fill: onPrimary on the filled segment, primary on
                // the transparent ones.
                Text(
                    text = title,
                    color = if (index == selected) MaterialTheme.colorScheme.onPrimary else primary,
                    fontSize = style.color,
                    maxLines = 1
                )
            }
        }
    }
}
