/*
 * Supplies a new float state starting at zero, for use as rememberSaveable's initializer.
 */
package app.job.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

object ZeroStateFactory : () -> MutableFloatState {
    override fun invoke(): MutableFloatState = mutableFloatStateOf(0f)
}
