/*
 * Click action that sends the held navigation controller to the "mine_vip_en" route.
 */
package app.home

import androidx.navigation.NavHostController

class OpenVipEnAction(controller: NavHostController): Function0<Unit> {
    @Override
    override fun invoke() {
        navController.navigate("mine_vip_en")
    }

    private val navController: NavHostController = controller

}
