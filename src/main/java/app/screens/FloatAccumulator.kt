/*
 * Adds each Float it receives to the shared progress state; for example, 0.5 and then 0.25
 * starting from 1.0 give 1.75.
 */
package app.screens

import androidx.compose.runtime.MutableFloatState

class FloatAccumulator(private val progress: MutableFloatState) : (Float) -> Unit {
    override fun invoke(it: Float) {
        progress.floatValue = progress.floatValue + it
    }
}
