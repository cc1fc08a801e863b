/*
 * Approves every bottom sheet state change, so no transition is ever vetoed.
 */
package app.address

import androidx.compose.material.ModalBottomSheetValue

object AlwaysTrueLambda : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(p1: ModalBottomSheetValue): Boolean {
        return true
    }
}
