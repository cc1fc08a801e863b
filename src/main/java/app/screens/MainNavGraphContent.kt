package app.screens

import jf.g0_2
import login.LoginPage
import q0.j_2
import s.l_2
import app.session.UserSession
import x4.f_2
import x4.i_2
import x4.m0_2

/**
 * Composable content for the navigation graph's start destination, choosing between the main route
 * and the login page.
 */
internal class MainNavGraphContent(
    private val navController: m0_2,
    private val viewModel: MainViewModel
) : Function4<l_2, f_2, j_2, Int, Unit> {

    override fun invoke(p1: l_2, p2: f_2, p3: j_2, p4: Int) {
        // Stored auth info: go straight to the main route instead of showing the login page
        val info = UserSession.loadAuthInfo()
        // A non-null stored auth info skips login entirely; null always falls through to the login
        // page.
        if (info != null) {
            p3.e(1036283922)
            y.h_2.a(androidx.compose.foundation.layout.f_2.e(androidx.compose.ui.d_2.a_2.b), p3, 6)
            i_2.l(
                navController,
                "main",
                g0_2.L(MainNavOptions.INSTANCE),
                4
            )
            p3.G()
        } else {
            // Each branch opens its own group with a distinct key, closed by G(), so the two
            // layouts are never mixed.
            p3.e(1036568285)
            LoginPage.show(
                navController,
                LaunchedRefreshCoroutineTwo(navController, viewModel),
                null,
                p3,
                8,
                4
            )
            p3.G()
        }
    }
}
