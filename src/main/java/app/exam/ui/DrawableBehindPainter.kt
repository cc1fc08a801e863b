/*
 * Draws an optional drawable stretched over the whole draw area; with a null drawable nothing is
 * drawn.
 */
package app.exam.ui

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import h0.drawDrawable

class DrawableBehindPainter(private val drawable: Drawable?) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Bounds are reset on every call, so the drawable follows size changes.
        drawable?.setBounds(0, 0, drawScope.size.width.toInt(), drawScope.size.height.toInt())
        drawable?.let { drawDrawable(drawScope, it) }
    }
}
