/*
 * Paints a blurred shadow in a given color over the whole draw area and is meant to run as a
 * drawBehind block. It uses the Android Paint shadow layer and draws the shape itself fully
 * transparent, so only the shadow shows. Radius, offsets and corner radius are taken in dp and
 * converted to pixels with the current density.
 */
package app.screen

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

internal class ColoredShadowDrawer(
    private val shadowColor: Color,
    private val shadowAlpha: Float,
    private val shadowRadius: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val roundCorners: Boolean,
    private val cornerRadius: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        val argbTransparent = shadowColor.copy(alpha = 0.0f).toArgb()
        val argbShadow = shadowColor.copy(alpha = shadowAlpha).toArgb()
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // The same hue with alpha 0 keeps the rect body invisible, so only the setShadowLayer
        // output, tinted with shadowAlpha, is seen.
        frameworkPaint.color = argbTransparent
        frameworkPaint.setShadowLayer(
            drawBehind.run { shadowRadius.dp.toPx() },
            drawBehind.run { offsetX.dp.toPx() },
            drawBehind.run { offsetY.dp.toPx() },
            argbShadow
        )

        val width = drawBehind.size.width
        val height = drawBehind.size.height

        // Both axes use the same radius, and with roundCorners false the rect has square corners.
        val radiusX = if (roundCorners) drawBehind.run { cornerRadius.dp.toPx() } else 0f
        val radiusY = if (roundCorners) drawBehind.run { cornerRadius.dp.toPx() } else 0f

        return drawBehind.drawIntoCanvas {
            it.drawRoundRect(0f, 0f, width, height, radiusX, radiusY, paint)
        }
    }
}
