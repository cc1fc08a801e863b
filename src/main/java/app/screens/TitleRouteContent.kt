package app.screens

import q0.j_2
import s.l_2
import title.TitlePage
import x4.f_2
import x4.m0_2

/**
 * Route content that shows the title page for a "title" argument.
 */
class TitleRouteContent(
    private val navController: m0_2
) : Function4<l_2, f_2, j_2, Int, Unit> {

    override fun invoke(p1: l_2, p2: f_2, p3: j_2, p4: Int) {
        val arguments = p2.a()
        val title = arguments?.getString("title")
        // With no arguments or no "title" string, nothing is drawn for this route.
        if (title != null) {
            TitlePage.show(navController, title, p3, 8)
        }
    }
}
