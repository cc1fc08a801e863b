/*
 * Hands back the State object it was given, not its current value, so readers see later updates.
 */
package app.pointorder

import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

internal class ProvideCounterLambda(val counter: State<Int>) :
    Lambda<State<Int>>(0), Function0<State<Int>> {
    override fun invoke(): State<Int> {
        return counter
    }
}
