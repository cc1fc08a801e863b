/*
 * Sets an optional Drawable's bounds from the origin to two values read from drawScope.b() and cut
 * to Int, then passes it to h0.m_2.j. A null Drawable draws nothing.
 */
package app.exam

import android.graphics.drawable.Drawable

// Reusable DrawScope background implementation
class DrawableBackgroundDraw(
    val drawable: Drawable?
) : (k1.f_2) -> Unit {
    override fun invoke(drawScope: k1.f_2) {
        drawable?.setBounds(0, 0, h1.f_2.d(drawScope.b()).toInt(), h1.f_2.b(drawScope.b()).toInt())
        if (drawable != null) {
            h0.m_2.j(drawScope, drawable)
        }
    }

}
