/*
 * Shows a five-dot progress bar. Every dot is first drawn from the empty image, then filled dots
 * are drawn on top and trimmed to the fractional progress, so progress 2.5 shows two full dots and
 * half of the third. The empty image's pixel width positions both images, and spacing is given in
 * dp.
 */
package app.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable
fun loadingDots(
    modifier: Modifier = Modifier,
    emptyDotRes: Int,
    filledDotRes: Int,
    progress: Float,
    spacing: Float = 0f
) {
    val emptyDot = ImageBitmap.imageResource(emptyDotRes)
    val filledDot = ImageBitmap.imageResource(filledDotRes)
    // The box is five dot widths plus four gaps wide and one image tall, with pixel sizes
    // converted to dp.
    val dotHeight = with(LocalDensity.current) { emptyDot.height.toDp() }
    val dotWidth = with(LocalDensity.current) { emptyDot.width.toDp() }
    val spacingPx = with(LocalDensity.current) { spacing.dp.toPx() }

    Box(
        modifier = modifier
            .width(4 * spacing.dp + dotWidth * 5)
            .height(dotHeight)
            .drawBehind {
                val emptyDotWidth = emptyDot.width.toFloat()
                val layerHeight = size.height
                // toInt truncates, so 3.7 gives 3 whole dots, and DotsDrawer adds the fraction
                // itself.
                val wholeDots = progress.toInt()
                for (dot in 0 until 5) {
                    drawImage(emptyDot, Offset(dot * spacingPx + emptyDotWidth * dot, 0f))
                }
                // The filled dots are drawn into their own layer so they can be cut at the progress end
                val drawer = DotsDrawer(emptyDotWidth, spacingPx, filledDot, progress, wholeDots, layerHeight)
                val canvas = drawContext.canvas.nativeCanvas
                // saveLayer gives the filled dots their own offscreen layer so DotsDrawer's SrcIn
                // mask sees only them. restoreToCount then composites that layer back over the
                // empty dots.
                val checkpoint = canvas.saveLayer(null, null)
                drawer(this)
                canvas.restoreToCount(checkpoint)
            }
    )
}
