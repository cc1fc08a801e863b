/*
 * Pops one entry off the navigation back stack each time it is invoked.
 */
package app.exam.ui

import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function0

internal class RefreshAction(
    private val refreshController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        refreshController.popBackStack()
    }
}
