/*
 * Wraps content in a rounded Surface with a colored, blurred shadow painted behind it. The
 * caller's modifier is padded on each side by the matching Padding value in dp, then
 * ColoredShadowDrawer runs in drawBehind over the padded area with the shadow settings passed
 * straight through and roundCorners always on.
 */
package app.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun coloredShadow(
    modifier: Modifier = Modifier,
    color: Color = Color(0xFFDADADA),
    padding: Padding = Padding(),
    cornerRadius: Float = 10f,
    shadowRadius: Float = 5f,
    offsetX: Float = 0f,
    offsetY: Float = 0f,
    alpha: Float = 0.5f,
    content: @Composable () -> Unit
) {
    val shadowModifier = modifier
        .padding(padding.start.dp, padding.top.dp, padding.end.dp, padding.bottom.dp)
        .drawBehind(
            ColoredShadowDrawer(
                shadowColor = color,
                shadowAlpha = alpha,
                shadowRadius = shadowRadius,
                offsetX = offsetX,
                offsetY = offsetY,
                roundCorners = true,
                cornerRadius = cornerRadius
            )
        )

    // The Surface shape uses the same cornerRadius in dp as the drawer, so the content outline and
    // the shadow corners line up.
    return Surface(
        modifier = shadowModifier,
        shape = RoundedCornerShape(cornerRadius.dp),
        content = content,
        contentColor = contentColorFor(backgroundColor = Color.Unspecified),
        color = Color.Unspecified
    )
}
