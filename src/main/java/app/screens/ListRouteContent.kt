package app.screens

import project.ListPage
import q0.j_2
import s.l_2
import x4.f_2
import x4.m0_2

/**
 * List route; passes no arguments from the back stack entry.
 */
class ListRouteContent(
    private val navController: m0_2
) : Function4<l_2, f_2, j_2, Int, Unit> {

    override fun invoke(p1: l_2, p2: f_2, p3: j_2, p4: Int) {
        ListPage.show(navController, null, p3, 8, 2)
    }
}
