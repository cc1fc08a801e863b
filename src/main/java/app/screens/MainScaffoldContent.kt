package app.screens

import q0.j_2
import x4.f0_2

/**
 * Bottom app bar content, sized by whether the current destination is "main".
 */
internal class MainScaffoldContent(
    private val destination: f0_2?,
    private val viewModel: MainViewModel
) : Function2<j_2, Int, Unit> {

    override fun invoke(p1: j_2, p2: Int) {
        if ((p2 and 11) == 2 && p1.t()) {
            p1.w()
        } else {
            // A null destination counts as not "main".
            val eqResult = destination?.h == "main"
            val eq = eqResult
            // Off the main route the bar gets height 0, hiding it; on main it fills its default
            // height.
            val modifier = if (!eq) {
               androidx.compose.foundation.layout.f_2.p(androidx.compose.ui.d_2.a_2.b, 0)
            } else {
                androidx.compose.foundation.layout.f_2.g(androidx.compose.ui.d_2.a_2.b)
            }
            // Reads the current color scheme from the composition locals.
            val contentColor = p1.u(o0.c0_2.a_5) as o0.b0_2

            k0.u_2.b(modifier, contentColor.n, 0L, null, 0.0f, null, y0.b_2.b(p1, 754729879, BottomBarContent(viewModel)), p1, 1572864, 60)
        }
    }
}
