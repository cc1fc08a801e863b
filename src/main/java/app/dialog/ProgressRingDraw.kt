/*
 * Draws a circular progress ring: a full light track, then a darker arc over it showing progress
 * out of total.
 */
package app.dialog

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

public class ProgressRingDraw(
    private val progress: Int,
    private val total: Int,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The full 360 degree track is drawn first so the progress arc paints on top; a
            // gradient of two equal colours gives a solid stroke.
            drawArc(
                brush = Brush.sweepGradient(
                    colors = listOf(
                        Color(color = 0xFFE3EFFF),
                        Color(color = 0xFFE3EFFF)
                    )
                ),
                startAngle = 0f, sweepAngle = 360f, useCenter = false,
                style = Stroke(8.dp.toPx(), cap = StrokeCap.Round)
            )
            // The arc starts at -90 degrees, the top, and sweeps clockwise by progress/total of a
            // circle; 3 of 4 gives 270 degrees, ending at the left; total must be non-zero.
            drawArc(
                brush = Brush.sweepGradient(
                    colors = listOf(
                        Color(color = 0xFF257EFE),
                        Color(color = 0xFF257EFE)
                    )
                ),
                startAngle = -90f, sweepAngle = progress.toFloat() / total * 360f, useCenter = false,
                style = Stroke(8.dp.toPx(), cap = StrokeCap.Round)
            )
        }
    }
}
