/*
 * Draw callback that paints an Android Drawable over the whole draw area, and does nothing when
 * the drawable is null.
 */
package app.home

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

class DrawBackgroundAction(private val drawable: Drawable?) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        // Bounds are set on every draw, so the drawable follows size changes.
        drawable?.setBounds(
            0, 0, p1.size.width.toInt(), p1.size.height.toInt()
        )
        drawable?.let { p1.drawIntoCanvas { canvas -> it.draw(canvas.nativeCanvas) } }
    }

}
