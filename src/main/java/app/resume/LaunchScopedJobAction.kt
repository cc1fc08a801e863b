/*
 * Each invoke launches a new coroutine in scope that calls c on o3, then returns without waiting.
 */
package app.resume

import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchScopedJobAction(private val state: o3, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        scope.launch { state.c() }
    }
}
