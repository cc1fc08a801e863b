/*
 * Builds a font-size row with a label and three tappable options that report scales 1, 1.2 and 1.3
 * to onFontScale. Each option is drawn in the primary colour when isSelected returns true for its
 * scale, otherwise in the muted colour. As an extension on AnimatedVisibilityScope, it can only be
 * called where that scope is the receiver.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screen.throttledClickable
import app.theme.mutedText

@Composable
fun AnimatedVisibilityScope.FontSizeSelectorContent(onFontScale: (Float) -> Unit, isSelected: (Float) -> Boolean) {
    Row(modifier = Modifier.fillMaxWidth().height(50.dp).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label all leftover width, which pushes the three options to the
        // row's end.
        Text(text = "字体大小", modifier = Modifier.weight(1f), style = TextStyle(color = MaterialTheme.colorScheme.mutedText, fontSize = 16.sp))
        // The option text sizes step up with their scales: 16, 19 and 21 sp. Taps go through
        // throttledClickable.
        Text(text = "A小号", modifier = Modifier.throttledClickable { onFontScale(1f) }, style = TextStyle(color = if (isSelected(1f)) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.mutedText, fontSize = 16.sp))
        // Padding comes before the click modifier, so the 20 dp gaps on both sides are not
        // clickable.
        Text(text = "A大号", modifier = Modifier.padding(horizontal = 20.dp).throttledClickable { onFontScale(1.2f) }, style = TextStyle(color = if (isSelected(1.2f)) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.mutedText, fontSize = 19.sp))
        // Highlighting depends on isSelected matching the exact float literals passed here.
        Text(text = "A超大", modifier = Modifier.throttledClickable { onFontScale(1.3f) }, style = TextStyle(color = if (isSelected(1.3f)) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.mutedText, fontSize = 21.sp))
    }
}
