package app.hospital

import androidx.navigation.NavHostController

/**
 * Goes back through the stored controller (pops the back stack).
 */
class RefreshAction(
    @JvmField val refreshController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        refreshController.popBackStack()
    }
}
