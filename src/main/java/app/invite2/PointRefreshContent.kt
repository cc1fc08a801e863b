/*
 * Supplies the content of a refresh container. It builds a list modifier and padding, then passes
 * a PointListContent for the view model to z.a_2.a as the list lambda. That PointListContent is
 * kept in the composer slot and reused between calls.
 */
package app.invite2

import app.invite.RecordsViewModel

class PointRefreshContent(val viewModel: RecordsViewModel) : Function3<y.j_2, q0.j_2, Int, Unit> {
    override fun invoke(
        refreshBox: y.j_2,
        composer: q0.j_2,
        flags: Int
    ) {
        val c: q0.j_2 = composer
        // 0x51 is 81, so the test needs bit 16 set and bits 1 and 64 clear. For example, flags 16
        // skips when c.t() is true, but flags 17 does not.
        if ((flags and 0x51) == 16 && c.t()) {
            c.w()
        } else {
            val listModifier = androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.c_2.c(androidx.compose.ui.d_2.a_2.b, i1.v_2.f))
            val contentPadding = androidx.compose.foundation.layout.e_2.c(0.0f, 0.0f, 0.0f, 20, 7)
            c.e(443190713)
            val records = viewModel
            val changed: Boolean = c.I(records)
            var cached = c.f()
            // Rebuild the list content only when the view model changed
            if (changed || cached === q0.j_2.a_2.a) {
                val pointListContent = PointListContent(records)
                c.C(pointListContent)
                cached = pointListContent
            }
            val content = cached as Function1<z.g0_2, Unit>
            c.G()
            z.a_2.a(listModifier, null, contentPadding, false, null, null, null, false, content, c, 390, 250)
        }
        return
    }
}
