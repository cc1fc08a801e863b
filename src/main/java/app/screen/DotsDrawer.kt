/*
 * Draws five filled dots in a row, then cuts them off at the progress position. loadingDots runs
 * it inside its own saved layer, so the blend only touches these filled dots and not the empty
 * dots drawn beneath.
 */
package app.screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DotsDrawer(
    private val dotWidth: Float,
    private val spacing: Float,
    private val filledDot: ImageBitmap,
    private val progress: Float,
    private val wholeDots: Int,
    private val height: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawWithLayer: DrawScope) {
        for (dot in 0 until 5) {
            drawWithLayer.drawImage(
                filledDot, Offset(spacing * dot + dotWidth * dot, 0f)
            )
        }
        // Example: progress 2.5, dotWidth 20 and spacing 10 give 2*10 + 2.5*20 = 70, which is
        // halfway through the third dot because that dot spans 60 to 80.
        val progressEnd = wholeDots * spacing + progress * dotWidth
        // Masks the filled dots to the right of the progress end
        drawWithLayer.drawRect(
            color = Color.Unspecified,
            topLeft = Offset(progressEnd, 0f),
            size = Size(4 * spacing + 5 * dotWidth - progressEnd, height),
            blendMode = BlendMode.SrcIn
        )

    }
}
