/*
 * Click action that navigates the controller to the "mine_vip_exam" route.
 */
package app.home

import androidx.navigation.NavHostController

class OpenVipExamAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("mine_vip_exam")
    }
}
