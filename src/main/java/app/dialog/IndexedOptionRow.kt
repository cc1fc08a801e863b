/*
 * Draws one numbered option as a square circle that fills the available width, with its one-based
 * index as the label. Background, border and text colors follow three tiers: the selected index,
 * then items marked by the pair's Boolean, then plain items. The index is handed with onClick to
 * ClickableComposedModifier.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.markedBackground
import app.theme.outlineColor
import app.theme.secondaryText

class IndexedOptionRow(
    private val items: List<Pair<Any?, Boolean>>,
    private val selectedIndex: Int,
    private val onClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke(index: Int) {
        // The pair's second value marks an item that is drawn with the marked colors
        val item = items[index]
        val colorScheme = MaterialTheme.colorScheme
        // Selection wins over marking, so an item that is both selected and marked still gets the
        // primary background.
        val backgroundColor = when {
            index == selectedIndex -> colorScheme.primary
            item.second -> colorScheme.markedBackground
            else -> colorScheme.background
        }
        // Selected and marked items share a primary border. Only plain items get the outline
        // color.
        val borderColor = if (index != selectedIndex && !item.second) {
            colorScheme.outlineColor
        } else {
            colorScheme.primary
        }
        // aspectRatio(1f) follows fillMaxWidth, so the height equals the full width and
        // CircleShape draws a true circle rather than a pill.
        Box(
            modifier = Modifier
                .background(backgroundColor, CircleShape)
                .border(1.dp, borderColor, CircleShape)
                .fillMaxWidth()
                .aspectRatio(1f)
                .composed { ClickableComposedModifier(onClick, index)(this) },
            contentAlignment = Alignment.Center
        ) {
            // Text contrasts with its background: background-colored on a selected primary fill,
            // primary on a marked fill.
            val textColor = when {
                index == selectedIndex -> colorScheme.background
                item.second -> colorScheme.primary
                else -> colorScheme.secondaryText
            }
            // Labels are one-based, so index 0 shows 1.
            Text(
                text = (index + 1).toString(),
                modifier = Modifier,
                textAlign = TextAlign.Center,
                style = TextStyle(color = textColor, fontSize = 14.sp, textAlign = TextAlign.Center)
            )
        }
    }
}
