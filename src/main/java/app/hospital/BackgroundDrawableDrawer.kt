package app.hospital

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Lambda

/**
 * Stretches the drawable over the whole draw area and paints it; a null drawable draws nothing.
 */
class BackgroundDrawableDrawer(
    @JvmField val drawable: Drawable?
) : Lambda<Unit>(1),
    Function1<k1.f_2, Unit> {
    override fun invoke(p1: k1.f_2) {
        val drawScope = p1
        val drawable = this.drawable
        // Bounds are truncated to whole pixels, so a 100.7-wide area gives 100.
        drawable?.setBounds(0, 0, h1.f_2.d(drawScope.b()).toInt(), h1.f_2.b(drawScope.b()).toInt())
        if (drawable != null) {
            h0.m_2.j(drawScope, drawable)
        }
    }
}
