package app.invite2

import androidx.navigation.NavController

/** 返回上一页 */
class NavigateUpAction(private val navController: NavController) : () -> Unit { override fun invoke() { navController.navigateUp() } }
