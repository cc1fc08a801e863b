/*
 * Returns a draw lambda that draws the wrapped content first, then overlays a 60%-alpha gray
 * dashed line across the full width of the top edge.
 */
package app.hospital

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// 沿顶部绘制一条水平虚线
fun DashedBorderDrawer(density: Density): ContentDrawScope.() -> Unit = {
    drawContent()
    val color = Color.Gray.copy(alpha = 0.6f)
    val start = Offset.Zero
    val end = Offset(0f + size.width, 0f)
    with(density) {
        // Dp sizes become pixels through the supplied density: a 0.75dp stroke with 8dp dashes and
        // 4dp gaps, and phase 0 so a dash starts at the left edge.
        drawLine(
            color = color,
            start = start,
            end = end,
            strokeWidth = 0.75f.dp.toPx(),
            pathEffect = DashPathEffect(
                floatArrayOf(
                    8.dp.toPx(),
                    4.dp.toPx()
                ), 0f
            ).toComposePathEffect()
        )
    }
}
