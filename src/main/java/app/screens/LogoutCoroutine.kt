package app.screens

import jf.e0_2
import x4.m0_2

class LogoutCoroutine(
    private val navController: m0_2,
) : suspend (e0_2) -> Unit {

    override suspend fun invoke(scope: e0_2) {
        // Navigates back to the "login" route; both flags are passed false.
        navController.n("login", false, false)
    }
}
