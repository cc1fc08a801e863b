/*
 * Acts as a DrawScope lambda that paints an optional Drawable from the top-left corner at full
 * width.
 */
package app.home

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

class DrawBehindBlock(private val drawable: Drawable?) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Height comes from width alone: 740 px wide gives bounds 0,0,740,500.
        drawable?.setBounds(0, 0, scope.size.width.toInt(), (scope.size.width / 1.48).toInt())
        scope.drawContext.canvas.run {
            if (drawable != null) {
                drawable.draw(nativeCanvas)
            }
        }
    }
}
