/*
 * Drawing block for drawBehind that stretches an optional Drawable over the whole draw area; a
 * null drawable draws nothing.
 */
package app.exam

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

class DrawableBehindLambda(
        private val drawable: Drawable?) : Function1<DrawScope, Unit> {

    override fun invoke(drawBehind: DrawScope) {
        // Bounds are reset on every draw so the drawable follows size changes; fractional sizes
        // truncate, e.g. 100.7 wide gives 100.
        drawable?.setBounds(0, 0, drawBehind.size.width.toInt(), drawBehind.size.height.toInt())
        drawable?.let { dr ->
            drawBehind.drawIntoCanvas { canvas ->
                dr.draw(canvas.nativeCanvas)
            }
        }
    }
}
