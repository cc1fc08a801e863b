/*
 * Like the other launch tasks, but runs LaunchedRefreshCoroutineThree; `invoke` returns as soon as
 * the coroutine is launched.
 */
package app.resume

import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchRefreshTaskThree(
    private val state: o3,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch { LaunchedRefreshCoroutineThree(state) }
    }
}
