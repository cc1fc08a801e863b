package app.train

import x4.m0_2

/**
 * Zero-argument click handler that delegates back navigation to the view model.
 */
class BackNavigationAction(val viewModel: m0_2) : () -> Unit {
    override fun invoke() {
        viewModel.m()
    }
}
