package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Wraps a suspend call on the scaffold state so it can be used as a plain click callback.
 */
class LaunchScaffoldAction(
    private val scaffoldState: k0.o3,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // e() runs in a coroutine because it is invoked from a non-suspending callback.
        scope.launch {
            scaffoldState.e()
        }
    }
}
