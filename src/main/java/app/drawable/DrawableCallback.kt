/*
 * Passes a Drawable's callbacks on to its DrawablePainter. Invalidations update the painter's
 * counter and stored intrinsic size, and scheduled runnables go to the main-thread handler.
 */
package app.drawable

import android.graphics.drawable.Drawable
import h1.f_2

class DrawableCallback(
    val painter: DrawablePainter
) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        // The painter reads this counter while drawing, so each increment causes a redraw.
        painter.invalidationCount.value = painter.invalidationCount.value  + 1
        painter.size.value = f_2(DrawableUtils.intrinsicSizeOf(painter.drawable))
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        DrawableUtils.mainHandler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        DrawableUtils.mainHandler.value.removeCallbacks(what)
    }
}
