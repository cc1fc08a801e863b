/*
 * Follows the same steps as DrawableBackgroundDraw: bounds come from two Int-cut values of
 * drawScope.b(), then h0.m_2.j runs. A null Drawable is skipped.
 */
package app.exam

import android.graphics.drawable.Drawable

class DrawableBackgroundPainter(
    val drawable: Drawable?
) : (k1.f_2) -> Unit {
    override fun invoke(drawScope: k1.f_2) {
        drawable?.setBounds(0, 0, h1.f_2.d(drawScope.b()).toInt(), h1.f_2.b(drawScope.b()).toInt())
        if (drawable != null) {
            h0.m_2.j(drawScope, drawable)
        }
    }

}
