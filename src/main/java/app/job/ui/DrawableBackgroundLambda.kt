/*
 * Draw-behind callback that stretches an optional drawable over the whole draw area, ignoring its
 * aspect ratio, and paints it on the native canvas.
 */
package app.job.ui

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

internal class DrawableBackgroundLambda
(
    val drawable: Drawable?
) : Function1<DrawScope, Unit> {
  override fun invoke(it: DrawScope) {
    // Bounds are reset on every draw so the drawable follows size changes.
    drawable?.setBounds(
        0, 0, it.size.width.toInt(), it.size.height.toInt()
    )
    if (drawable != null) {
      it.drawIntoCanvas { canvas ->
        drawable.draw(canvas.nativeCanvas)
      }
    }
  }
}
