/*
 * When invoked, calls w2.t.a with the semantics receiver and the stored w2.r.
 */
package app.settings

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsTagLambda(private val constraintRef: w2.r) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
        w2.t.a(it, constraintRef)
    }
}
