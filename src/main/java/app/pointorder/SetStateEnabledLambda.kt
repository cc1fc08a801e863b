/*
 * Marks loading as started: isLoading becomes true in a fresh copy of the state, other fields
 * unchanged.
 */
package app.pointorder

import kotlin.jvm.internal.Lambda
import app.integral.IntegralSignViewModel

internal class SetStateEnabledLambda(val state: IntegralSignViewModel) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        state.state.value = state.state.value.copy(isLoading = true)
    }
}
