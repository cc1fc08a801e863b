/*
 * Click callback that pops the top entry off the given NavController's back stack.
 */
package app.train

import androidx.navigation.NavController

class BackNavigationAction(val viewModel: NavController) : () -> Unit {
    override fun invoke() {
        viewModel.popBackStack()
    }
}
