/*
 * Draws a 50dp font-size row with a label, then three clickable options that report the factors
 * 1.0, 1.2 and 1.3 to onWeightChange. Each option calls isWeightAllowed with its own factor to
 * choose its color, so the caller alone decides which options are highlighted.
 */
package app.exam.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import app.screen.throttledClickable
import app.theme.textSecondary

internal class ExamScoreBarsContent(
    private val onWeightChange: (Float) -> Unit,
    private val isWeightAllowed: (Float) -> Boolean,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(
        animatedScope: AnimatedVisibilityScope,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // weight(1f) gives the label all the width the options leave, which pushes the three
            // options to the row's trailing edge.
            Text(
                "字体大小",
                modifier = Modifier.weight(1f),
                style = TextStyle(color = MaterialTheme.colorScheme.textSecondary, fontSize = 16.sp)
            )
            // The selected size is shown in the primary color.
            Text("A小号", modifier = Modifier.throttledClickable {
                // Clicks go through throttledClickable. This option reports 1.0, the smallest
                // factor, drawn at 16sp like the label.
                onWeightChange(1.0f)
            }, style = TextStyle(
                color = if (isWeightAllowed(1.0f)) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.textSecondary,
                fontSize = 16.sp
            ))
            // Only the middle option has horizontal padding, 20dp on each side, which spaces it
            // from both neighbours.
            Text("A大号", modifier = Modifier.padding(horizontal = 20.dp).throttledClickable {
                onWeightChange(1.2f)
            }, style = TextStyle(
                color = if (isWeightAllowed(1.2f)) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.textSecondary,
                fontSize = 19.sp
            ))
            // The largest factor, 1.3, is drawn at 21sp. With a predicate that is true for every
            // value, all three options show as primary.
            Text("A超大", modifier = Modifier.throttledClickable {
                onWeightChange(1.3f)
            }, style = TextStyle(
                color = if (isWeightAllowed(1.3f)) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.textSecondary,
                fontSize = 21.sp
            ))
        }
    }
}
