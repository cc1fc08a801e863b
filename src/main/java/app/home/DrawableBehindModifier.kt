/*
 * A draw callback that paints an optional Android Drawable stretched over the whole Compose draw
 * area.
 */
package app.home

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

class DrawableBehindModifier(private val drawable: Drawable?) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // Bounds are set on every draw, so a resize is followed; a null drawable draws nothing.
        drawable?.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
        drawable?.draw(scope.drawContext.canvas.nativeCanvas)

    }
}
