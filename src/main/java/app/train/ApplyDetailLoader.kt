package app.train

import kotlinx.coroutines.CoroutineScope

// Coroutine started by ApplyDetailPage; runs the state's suspending action once.
internal class ApplyDetailLoader(
    private val state: k0.o3,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Completes only when state.e() returns or throws; the scope is not consulted.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.e()
    }
}
