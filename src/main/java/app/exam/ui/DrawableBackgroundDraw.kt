/*
 * Draw callback that paints an optional Android Drawable over the whole draw area; a null drawable
 * draws nothing.
 */
package app.exam.ui

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

class DrawableBackgroundDraw(
    val backgroundDrawable: Drawable?
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Bounds are reset on every draw, so the drawable follows the current canvas size.
        backgroundDrawable?.setBounds(0, 0, drawScope.size.width.toInt(), drawScope.size.height.toInt())
        backgroundDrawable?.draw(drawScope.drawContext.canvas.nativeCanvas)
    }
}
