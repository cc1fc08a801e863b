/*
 * Click handler that pops the top destination off the held NavHostController's back stack.
 */
package app.settings

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class ResetAction(
    @JvmField val navController: NavHostController,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        this.navController.popBackStack()
    }
}
