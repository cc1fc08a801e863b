/*
 * Sets isLoading to false by replacing the view model's state with a copy, keeping all other
 * fields.
 */
package app.pointorder

import kotlin.jvm.internal.Lambda
import app.integral.IntegralSignViewModel

internal class SetStateDisabledLambda(val state: IntegralSignViewModel) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        state.state.value = state.state.value.copy(isLoading = false)
    }
}
