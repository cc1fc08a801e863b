/*
 * Forwards submitted text to onMenuItemClick along with the held nav controller and EmptyAction2.
 */
package app.home

import androidx.navigation.NavHostController

class SearchSubmitHandler2(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(text: String) {
        onMenuItemClick(navController, text, EmptyAction2)
    }
}
