/*
 * Each call starts a fresh coroutine in scope to call c() on pageState, without waiting for it to
 * finish.
 */
package app.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchSubmitCoroutineC(
    private val pageState: k0.o3,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            pageState.c()
        }
    }
}
