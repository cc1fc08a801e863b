/*
 * Callback that asks the given NavController2 to refresh each time it runs.
 */
package app.exam.ui

import x4.NavController2

class RefreshViewModelAction(private val refresher: NavController2) : () -> Unit {
    override fun invoke() {
        refresher.refresh()
    }
}
