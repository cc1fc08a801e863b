package app.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Wraps a suspend call on the scaffold state so it can be used as a plain click callback.
 */
@OptIn(ExperimentalMaterialApi::class)
class LaunchScaffoldAction(
    private val scaffoldState: ModalBottomSheetState,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // show() runs in a coroutine because it is invoked from a non-suspending callback.
        scope.launch {
            scaffoldState.show()
        }
    }
}
