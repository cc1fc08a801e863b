package app.settings

import x4.m0_2

/**
 * Goes back one screen through the navigation controller.
 */
class PopBackStackAction(private val navController: m0_2) : () -> Unit {
    override fun invoke() {
        navController.m()
    }
}
