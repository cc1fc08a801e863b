/*
 * Serves as the result of a DisposableEffect: when the effect is disposed, the selected section is
 * reset from Basic to None, but only if the sheet's current value is Hidden.
 */
package app.resume

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ModalBottomSheetState

class SheetStateEffect(
    private val sheetState: ModalBottomSheetState,
    private val selectionState: MutableState<ResumeSectionType>
) : DisposableEffectResult {
    override fun dispose() {
        println("DisposableEffect, sheetState.currentValue ===> ${sheetState.currentValue}, sheetState.targetValue = ${sheetState.targetValue}")
        // A sheet still showing keeps the selection, as does any section other than Basic.
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            if (selectionState.value== ResumeSectionType.Basic) {
                selectionState.value = ResumeSectionType.None
            }
        }
    }
}
