/*
 * Wraps a suspending block so that it can be run later inside whatever coroutine scope the caller
 * supplies.
 */
package app.train

import kotlinx.coroutines.CoroutineScope

class ApplyDetailSuspendAction(
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        block(scope)
    }
}
