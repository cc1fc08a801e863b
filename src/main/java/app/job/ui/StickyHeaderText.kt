package app.job.ui

import app.theme.headerBackground
import app.theme.primaryText

class StickyHeaderText(val text: Any?) : (z.b_2, q0.j_2, Int) -> Unit {
    override fun invoke(scope: z.b_2, composer: q0.j_2, changed: Int) {
        // Skips only when neither the scope nor the changed inputs call for recomposition and
        // skipping is allowed.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val companion = androidx.compose.ui.d_2.a_2.b
            val colorsLocal = o0.c0_2.a_5
            val modifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.c_2.c(companion, headerBackground(composer.u(colorsLocal) as o0.b0_2))
                ), 16f, 4f
            )
            val fontSize = q1.c_2.B(13)
            val color = primaryText(composer.u(colorsLocal) as o0.b0_2)
            // The text is cast to String, so a non-String value throws here instead of rendering.
            o0.e4_2.b(text as String, modifier, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056)
        }
    }
}
