/*
 * Returns a semantics block that sets ConstraintLayout's designInfoProvider to the given Measurer.
 */
package app.job.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

fun SemanticsApplier(semanticsConfig: Measurer): (SemanticsPropertyReceiver) -> Unit {
    return { semantics ->
        semantics.designInfoProvider = semanticsConfig
    }
}
