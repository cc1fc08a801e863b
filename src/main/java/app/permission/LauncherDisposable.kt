/*
 * A disposal result that clears the owner's result launcher when its effect leaves composition.
 */
package app.permission

import androidx.compose.runtime.DisposableEffectResult

class LauncherDisposable(
    val owner: PermissionState,
) : DisposableEffectResult {
    override fun dispose() {
        owner.resultLauncher = null
    }
}
