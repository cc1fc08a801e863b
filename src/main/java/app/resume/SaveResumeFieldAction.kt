/*
 * Each invoke starts a coroutine in scope that calls c on o3, and invoke does not wait for it.
 */
package app.resume

import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SaveResumeFieldAction(private val state: o3, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        scope.launch { state.c() }
    }
}
