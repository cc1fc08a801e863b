/*
 * Attaches a PermissionObserver built from the permission list and event to the current lifecycle
 * for as long as this composable is in composition. The observer is remembered per list, so a new
 * list builds a new observer. The effect restarts when the lifecycle or observer changes, and each
 * dispose removes the old observer before a new one is added.
 */
package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle

@Composable
fun requestPermissions(
    permissions: List<PermissionItem>,
    event: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
) {
    val permissionObserver = remember(permissions) {
        PermissionObserver(event, permissions)
    }
    val observer = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(observer, permissionObserver) {
        observer.addObserver(permissionObserver)
        LifecycleObserverRemover(observer, permissionObserver)
    }
}
