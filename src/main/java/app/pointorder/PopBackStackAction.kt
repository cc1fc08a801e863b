/*
 * A no-argument callback that forwards to a single call on the stored navController.
 */
package app.pointorder

class PopBackStackAction(
    val navController: x4.i_2
) : Function0<Unit> {
    override fun invoke() {
        navController.m()
    }
}
