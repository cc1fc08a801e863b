/*
 * A draw callback that paints a white rounded rectangle over the whole area, then blue filled dots
 * centred on its bottom-left and bottom-right corners, then the wrapped content.
 */
package app.pointorder

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Fill

class DrawCornerDots(
    val dotRadius: Float
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawRoundRect(color = Color.White, size = scope.size, cornerRadius = CornerRadius(dotRadius, dotRadius))
        // With y set to the full height, each dot sits on a bottom corner, and half of it lies
        // outside the area.
        val centerLeftCorner = Offset(0.0f, scope.size.height)
        val dotColor = Color.Blue
        scope.drawCircle(color = dotColor, radius = dotRadius, center = centerLeftCorner, style = Fill)
        val centerRightCorner = Offset(scope.size.width, scope.size.height)
        scope.drawCircle(color = dotColor, radius = dotRadius, center = centerRightCorner, style = Fill)
        // Drawn after the dots, so the content covers them where they overlap.
        scope.drawContent()
    }
}
