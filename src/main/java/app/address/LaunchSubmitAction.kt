/*
 * Zero-argument callback that launches a coroutine in the given scope to hide a modal bottom
 * sheet, then the software keyboard if a controller exists.
 */
package app.address

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class LaunchSubmitAction(
    private val scope: CoroutineScope,
    private val formState: ModalBottomSheetState,
    private val onSaved: SoftwareKeyboardController?,
) : Function0<Unit> {
    override fun `invoke`() {
        scope.launch {
            // hide suspends until the sheet's animation finishes, so the keyboard closes
            // afterwards.
            formState.hide()
            onSaved?.hide()
        }
    }
}
