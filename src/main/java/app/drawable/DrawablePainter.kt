package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import c0.r_2
import h1.f_2
import shader.c_2
import shader.w_2
import l1.b_2
import q0.o2_2
import r2.n_2
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable
) : b_2(),
    o2_2 {
    /**
     * Incremented whenever the [Drawable] invalidates itself. It is read while drawing,
     * so that every invalidation leads to a new draw.
     */
    val invalidationCount = r_2.e0(0)

    /** The last known intrinsic size of the [Drawable]. */
    val size = r_2.e0(f_2(DrawableUtils.intrinsicSizeOf(drawable)))

    /** A [Drawable.Callback] which forwards invalidations and scheduling. It is set in [d]. */
    val callback by lazy { DrawableCallback(this) }

    init {
        // Only apply the intrinsic size as bounds when the drawable has one.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // A negative intrinsic width or height means no intrinsic size, so the bounds are left
            // as they were.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun h(): Long = size.value.a

    override fun a(alpha: Float): Boolean {
        // Alpha 0..1 becomes 0..255, for example 0.5 gives 127.5, rounded to 128.
        drawable.alpha = (alpha * 0xFF).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun e(colorFilter: w_2?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun f(layoutDirection: n_2) {
        // The layoutDirection setter exists only from API 23; older versions ignore the direction.
        if (Build.VERSION.SDK_INT >= 23) {
            val direction =
                when (layoutDirection.ordinal) {
                    // Ordinal 0 maps to LTR and 1 to RTL; any other ordinal throws.
                    0 -> View.LAYOUT_DIRECTION_LTR
                    1 -> View.LAYOUT_DIRECTION_RTL
                    else -> throw NoWhenBranchMatchedException()
                }
            drawable.layoutDirection = direction
        }
    }

    /**
     * The callback is set before starting so that animation frames reach this painter.
     */
    override fun d() {
        // Update the Drawable's callback.
        drawable.callback = callback

        // Reset the drawable so that it starts from the initial frame.
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    /**
     * Both overrides run the same teardown through c.
     */
    override fun b() = c()
    override fun c() {
        // Stop the animation and remove the callback.
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Clearing the callback stops the drawable from holding this painter after teardown.
        drawable.callback = null
    }

    override fun i(scope: k1.f_2) {
        val canvas = scope.B0().c()

        // Observe invalidations.
        @Suppress("UNUSED_VARIABLE")
        val invalidations = invalidationCount.value

        // Update the bounds, draw, and restore.
        drawable.setBounds(0, 0, f_2.d(scope.b()).roundToInt(), f_2.b(scope.b()).roundToInt())

        // The finally keeps the call before draw paired with r even when draw throws.
        try {
            canvas.h()
            drawable.draw(c_2.a(canvas))
        } finally {
            canvas.r()
        }
    }
}
