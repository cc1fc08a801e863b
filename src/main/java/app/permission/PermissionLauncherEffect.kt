/*
 * An effect body that installs a multi-permission launcher on the state while the effect is
 * active. Its returned disposal sets the launcher back to null, so launch only works while the
 * effect is in composition.
 */
package app.permission

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class PermissionLauncherEffect(
    val owner: PermissionState,
    val resultCallback: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        owner.resultLauncher = resultCallback
        return LauncherDisposable(owner)
    }
}
