/*
 * Suspend block for launch that ignores its scope argument and calls c() on pageState.
 */
package app.resume

import kotlinx.coroutines.CoroutineScope

// ── Coroutine lambda helpers ──
private class ResumeCoroutine1(private val pageState: k0.o3) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        pageState.c()
    }
}
