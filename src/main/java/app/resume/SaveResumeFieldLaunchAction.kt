/*
 * Every invoke starts a fresh coroutine in scope running c on o3 and returns without waiting for
 * it.
 */
package app.resume

import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SaveResumeFieldLaunchAction(private val state: o3, private val scope: CoroutineScope) :
    () -> Unit {
    override fun invoke() {
        scope.launch { state.c() }
    }
}
