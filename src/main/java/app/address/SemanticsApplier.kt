/*
 * Sets the Measurer as the node's designInfoProvider, so tooling can query the constraint layout's
 * solved design info.
 */
package app.address

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsApplier(
    private val semanticsBlock: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.designInfoProvider = semanticsBlock
    }
}
