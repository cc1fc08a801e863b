package app.screens

import detail.DetailPage
import q0.j_2
import s.l_2
import x4.f_2
import x4.m0_2

/**
 * Detail route, sharing view models resolved from the back stack entry.
 */
class DetailRouteContent(
    private val navController: m0_2
) : Function4<l_2, f_2, j_2, Int, Unit> {

    override fun invoke(p1: l_2, p2: f_2, p3: j_2, p4: Int) {
        DetailPage.show(navController, SharedViewModels.of(p2, navController, p3), null, p3, 8, 4)
    }
}
