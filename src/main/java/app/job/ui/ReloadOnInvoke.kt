/*
 * Pops the current destination off the NavController back stack when called.
 */
package app.job.ui

import androidx.navigation.NavController

class ReloadOnInvoke(private val controller: NavController) : () -> Unit {

    override fun invoke() {
        controller.popBackStack()
    }

}
