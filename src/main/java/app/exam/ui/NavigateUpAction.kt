package app.exam.ui

/**
 * Wraps navController.m() as a no-argument click callback.
 */
class NavigateUpAction(
    private val navController: x4.m0_2
) : () -> Unit {
    override fun invoke(){

        navController.m()
    }
}
