/*
 * Pops back to apply_detail, keeping that entry because inclusive is false, then navigates to
 * mine_order_traning.
 */
package app.train

class NavigateApplyDetailAction(private val navController: androidx.navigation.NavController) : Function0<Unit> {

    override fun invoke() {
        navController.popBackStack("apply_detail", false)
        navController.navigate("mine_order_traning")
    }

}
