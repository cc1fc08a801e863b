package app.train

class NavigateApplyDetailAction(private val navController: x4.m0_2) : Function0<Unit> {

    override fun invoke() {
        // Goes to "apply_detail" first, then "mine_order_traning"; this order sets which screen is
        // on top.
        x4.i_2.o(navController, "apply_detail")
        x4.i_2.l(navController, "mine_order_traning", null, 6)
    }

}
