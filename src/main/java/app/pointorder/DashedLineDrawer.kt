/*
 * Draws one dashed light-gray line at 60% alpha across the top edge, converting dp sizes to pixels
 * with the density given at construction.
 */
package app.pointorder

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

class DashedLineDrawer(private val density: androidx.compose.ui.unit.Density): (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        val lineColor = Color.LightGray.copy(alpha = 0.6f)
        val start = Offset(0f, 0f) // Start at the top left
        val end = Offset(drawScope.size.width, 0f) // End at the top right
        // Dashes are 8dp on and 4dp off from phase 0; at density 2 that is 16px on and 8px off,
        // with a 1.5px stroke.
        drawScope.drawLine(color = lineColor, start, end, strokeWidth = with(density) { 0.75f.dp.toPx() }, pathEffect = DashPathEffect(floatArrayOf(with(density) { 8.dp.toPx() }, with(density) { 4.dp.toPx() }), 0f).asComposePathEffect())
    }
}
