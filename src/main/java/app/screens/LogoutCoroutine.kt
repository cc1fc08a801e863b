/*
 * A suspend block that pops the back stack to the "login" route, keeping that route itself on the
 * stack (inclusive false) and saving no state.
 */
package app.screens

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class LogoutCoroutine(
    private val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        navController.popBackStack("login", false, false)
    }
}
