/*
 * Click callback that calls navigateUp on the held NavController2.
 */
package app.job.ui

import app.navigation.NavController2

class RetryAction(private val store: NavController2) : () -> Unit {
    override fun invoke() {
        store.navigateUp()
    }
}
