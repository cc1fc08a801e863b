package app.drawable

import android.graphics.drawable.Drawable
import h1.f_2
import m7.b_2

/**
 * NONE skips synchronization, so a first access from two threads at once may build two handlers.
 */
object DrawableUtils {
    /** The main thread handler, created lazily. */
    val mainHandler = lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory.instance)

    /** Get the intrinsic size of this [Drawable]. */
    fun intrinsicSizeOf(drawable: Drawable): Long {
        // Either dimension being negative means no intrinsic size, and the fallback value is
        // returned.
        return if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            b_2.c(drawable.intrinsicWidth, drawable.intrinsicHeight)
        } else {
            f_2.c
        }
    }
}
