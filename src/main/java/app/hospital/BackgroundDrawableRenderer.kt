/*
 * Paints an optional Android Drawable over a Compose draw scope's full area. Nothing is drawn when
 * the drawable is null.
 */
package app.hospital

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

class BackgroundDrawableRenderer(
    @JvmField val drawable: Drawable?
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val drawScope = p1
        val drawable = this.drawable
        // Bounds are recomputed on each draw. Float sizes truncate, so 59.9×20.5 px becomes 59×20.
        drawable?.setBounds(0, 0, drawScope.size.width.toInt(), drawScope.size.height.toInt())
        if (drawable != null) {
            drawScope.drawIntoCanvas { drawable.draw(it.nativeCanvas) }
        }
    }
}
