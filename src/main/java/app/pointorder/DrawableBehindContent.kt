/*
 * Draws an optional drawable behind content through ComposedModifierFactory.drawDrawable, after
 * sizing its bounds to the draw area.
 */
package app.pointorder

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import h0.ComposedModifierFactory

class DrawableBehindContent(
    private val drawable: Drawable?
) : (
    DrawScope
) -> Unit {

    override fun invoke(drawScope: DrawScope) {

        // A non-null drawable must be a BitmapDrawable, or the cast throws ClassCastException.
        if (null != drawable) {
            // 宽度取绘制区域宽度，高度取位图高度
            drawable.setBounds(0, 0, drawScope.size.width.toInt(), (drawable as BitmapDrawable).bitmap.height)
        }

        drawable ?: return

        ComposedModifierFactory.drawDrawable(drawScope, drawable)
    }
}
