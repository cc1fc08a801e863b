/*
 * Builds the inside of a button as a RowScope composable: a box that fills the button, is painted
 * with a gradient brush and shows the label centered. The brush comes either from the theme's
 * buttonBrush or from two gradient colors of the Material theme.
 */
package app.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.theme.buttonBrush
import app.theme.buttonGradientEnd
import app.theme.buttonGradientStart

fun ButtonTextContent(
    useCustomColors: Boolean,
    label: String
): @Composable RowScope.() -> Unit = {
    val brush = if (useCustomColors) {
        // When useCustomColors is true, buttonBrush() is used; when false, the gradient below is
        // built.
        buttonBrush()
    } else {
        // Left-to-right gradient from buttonGradientStart to buttonGradientEnd, read from
        // androidx.compose.material's MaterialTheme.colors rather than from Material 3.
        Brush.horizontalGradient(
            listOf(MaterialTheme.colors.buttonGradientStart, MaterialTheme.colors.buttonGradientEnd)
        )
    }
    Box(
        modifier = Modifier.background(brush).fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(text = label)
    }
}
