/*
 * Semantics block that sets designInfoProvider to the given Measurer, exposing the constraint
 * layout's design information through the node's semantics.
 */
package app.exam

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsLambda(
    private val semanticsState: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = semanticsState
    }
}
