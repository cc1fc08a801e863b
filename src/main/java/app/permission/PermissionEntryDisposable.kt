/*
 * A disposal result for one permission entry whose dispose has no work.
 */
package app.permission

import androidx.compose.runtime.DisposableEffectResult

class PermissionEntryDisposable(
    val entry: PermissionItem,
) : DisposableEffectResult {
    override fun dispose() {
        // Nothing to release.
    }
}
