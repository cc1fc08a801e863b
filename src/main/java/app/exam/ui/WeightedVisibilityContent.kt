/*
 * Renders a 50dp font-size row inside an AnimatedVisibility scope: a label, then three size
 * options. Taps on the options go through throttledClickable to actions built from onSizeChanged.
 * Each option turns primary when isAboveThreshold accepts its scale (1.0, 1.2 or 1.3) and uses
 * textColor otherwise. For example, a predicate testing current >= value at scale 1.2 colours the
 * first two options.
 */
package app.exam.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.textColor
import ui.throttledClickable

/**
 * onSizeChanged is handed to each option's action. isAboveThreshold is called once per option on
 * every composition, so its answer decides the colours afresh each time.
 */
class WeightedVisibilityContent(
    private val onSizeChanged: (Float) -> Unit,
    private val isAboveThreshold: (Float) -> Boolean,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all leftover width, pushing the three options to the
            // row's end.
            Text(
                text = "字体大小",
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.textColor,
                    fontSize = 16.sp
                )
            )
            // remember keyed on onSizeChanged rebuilds the action only when a different callback
            // arrives. Recompositions with the same callback reuse the same click handler.
            Text(
                text = "A小号",
                modifier = Modifier.throttledClickable(remember(onSizeChanged) { OnFullProgressAction(onSizeChanged) }),
                style = TextStyle(
                    color = if (isAboveThreshold(1.0f)) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.textColor
                    },
                    fontSize = 16.sp
                )
            )
            // Padding comes before the click modifier, so the 20dp gaps on both sides of the
            // middle option are not part of its tap area.
            Text(
                text = "A大号",
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .throttledClickable(remember(onSizeChanged) { OnSecondaryProgressAction(onSizeChanged) }),
                style = TextStyle(
                    color = if (isAboveThreshold(1.2f)) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.textColor
                    },
                    fontSize = 19.sp
                )
            )
            // Largest option at 21sp, against 16sp and 19sp for the other two.
            Text(
                text = "A超大",
                modifier = Modifier.throttledClickable(remember(onSizeChanged) { ScaleOnTap(onSizeChanged) }),
                style = TextStyle(
                    color = if (isAboveThreshold(1.3f)) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.textColor
                    },
                    fontSize = 21.sp
                )
            )
        }
    }
}
