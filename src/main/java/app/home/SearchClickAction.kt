/*
 * A click callback that navigates to the search route on the given controller.
 */
package app.home

import androidx.navigation.NavHostController

class SearchClickAction(private val navController: NavHostController) : () -> Unit {

    override
    fun invoke() {
        navController.navigate("search")
    }

}
