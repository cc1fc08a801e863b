/*
 * Draw callback that resizes the optional drawable to the full draw area on each call and then
 * passes it to ComposedModifierFactory.drawDrawable; a null drawable draws nothing.
 */
package app.home

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.ComposedModifierFactory

class DrawBackgroundDrawable(private val background: Drawable?) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        background?.setBounds(0, 0, drawScope.size.width.toInt(), drawScope.size.height.toInt())
        background?.let { ComposedModifierFactory.drawDrawable(drawScope, it) }
    }
}
