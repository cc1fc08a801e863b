/*
 * A draw callback that paints a white rounded rectangle over the whole area, then blue filled dots
 * centred on its top-left and top-right corners, then the wrapped content.
 */
package app.pointorder

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Fill

class DrawBottomDots(
    val dotRadius: Float
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        // The corner radius equals the dot radius, so each dot is centred exactly on a corner the
        // rounding cuts away.
        scope.drawRoundRect(color = Color.White, size = scope.size, cornerRadius = CornerRadius(dotRadius, dotRadius))
        val centerLeftCorner = Offset(0.0f, 0.0f)
        val dotColor = Color.Blue
        scope.drawCircle(color = dotColor, radius = dotRadius, center = centerLeftCorner, style = Fill)
        val centerRightCorner = Offset(scope.size.width, 0.0f)
        scope.drawCircle(color = dotColor, radius = dotRadius, center = centerRightCorner, style = Fill)
        // The content is drawn last, so it covers both the background and the dots wherever they
        // overlap.
        scope.drawContent()
    }
}
