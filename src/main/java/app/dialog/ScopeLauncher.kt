/*
 * Acts as a no-argument callback that launches a LaunchMapAppSuspend block on the given coroutine
 * scope, built from its index, title, size range and sheet state.
 */
package app.dialog

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ScopeLauncher(val scope: CoroutineScope, val index: Int, val title: String, val sizeRange: Pair<Double, Double>, val snackbarState: ModalBottomSheetState) : () -> Unit {

    override fun invoke() {
        // A fresh block is built on each invocation, so every call starts its own coroutine.
        val launchMapAppSuspend = LaunchMapAppSuspend(index, title, sizeRange, snackbarState)
        scope.launch(block = launchMapAppSuspend)
    }
}
