/*
 * Launches c on the held o3 state in the given scope and returns without waiting.
 */
package app.resume

import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ResumeStep15Launcher(
    private val scope: CoroutineScope,
    private val scrollState: o3
) : () -> Unit {
    override fun invoke() {
        scope.launch { scrollState.c() }
    }
}
