/*
 * Suspending job that hides the given ModalBottomSheetState; RegionSelectHandler launches it in a
 * coroutine after updating the address form.
 */
package app.address

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class AddressEditLoadJob(
    private val state: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.hide()
    }
}
