/*
 * Draw lambda that stretches an optional Drawable over the whole draw area and then paints it; a
 * null drawable draws nothing.
 */
package app.job.ui

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import drawing.drawDrawable

class DrawableBackground(val drawable: Drawable?) :
        Function1<DrawScope, Unit> {

    override operator fun invoke(p1: DrawScope) {
        // Sizes are cut to whole pixels, so a width of 100.7 gives bounds of 100.
        drawable?.setBounds(0, 0, p1.size.width.toInt(), p1.size.height.toInt())
        drawable?.let { drawDrawable(p1, it) }
    }
}
