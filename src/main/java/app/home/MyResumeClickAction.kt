/*
 * Sends the 我的简历 label to handleMenuClick with a no-op refresh callback.
 */
package app.home

import androidx.navigation.NavHostController

class MyResumeClickAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        handleMenuClick(navController, "我的简历", {})
    }

}
