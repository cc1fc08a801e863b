/*
 * Each call launches a new coroutine in scope that calls c() on pageState, without waiting for it.
 */
package app.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchSubmitCoroutineB(
    private val pageState: k0.o3,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            pageState.c()
        }
    }
}
