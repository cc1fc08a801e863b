package app.hospital

import kotlin.jvm.internal.Lambda

/**
 * Resets the selection to -1, meaning nothing selected.
 */
class ResetSelectionAction(
    @JvmField val selectionState: q0.i1_2,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        selectionState.g(-1)
    }
}
