package app.address

import androidx.navigation.NavController

internal class RetryAction(
    private val presenter: NavController,
) : Function0<Unit> {
    /**
     * Used as the back callback, so retrying here only pops the back stack.
     */
    override fun invoke() {
        presenter.popBackStack()
    }
}
