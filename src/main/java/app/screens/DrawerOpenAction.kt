package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the drawer state's suspend action in the given scope.
 * @param drawerState Drawer state.
 * @param scope Coroutine scope.
 */
class DrawerOpenAction(
    private val drawerState: k0.o3,
    private val scope: CoroutineScope
) : Function0<Unit> {
    /**
     * Returns immediately; the suspend drawer action runs later in the supplied scope.
     */
    override fun invoke() {
        scope.launch { drawerState.e() }
    }
}
