/*
 * An effect body for DisposableEffect that ties one permission entry to the effect. It builds a
 * PermissionEntryDisposable, and that type's dispose does nothing, so leaving composition releases
 * nothing.
 */
package app.permission

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class PermissionDisposeEffect(
    val entry: PermissionItem,
    requestLauncher: ManagedActivityResultLauncher<String, Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return PermissionEntryDisposable(entry)
    }
}
