package app.exam.ui

/**
 * Only goes up one level in the navigation stack.
 */
class NavigateBackAction3(
    val navController: NavController2
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
