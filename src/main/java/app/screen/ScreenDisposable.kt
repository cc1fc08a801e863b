/*
 * Disposal result that logs, sets the shared disposed flag, then runs onDispose if given.
 */
package app.screen

import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref.BooleanRef

class ScreenDisposable (
    private val screenName: String,
    private val disposed: BooleanRef,
    private val onDispose:  (() -> Unit)?
): DisposableEffectResult {
    override fun dispose() {
        Log.i(TAG, "$screenName ---> onDispose")
        // Set first, so onDispose runs with the flag already true.
        disposed.element = true
        onDispose?.invoke()
    }
}
