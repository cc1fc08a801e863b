package app.pointorder

import kotlin.jvm.internal.Lambda
import app.integral.IntegralRecordViewModel

internal class UpdateDetailStateLambda(val viewModel: IntegralRecordViewModel) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // A copy with only isLoading cleared, assigned as a new value so state readers recompose.
        viewModel.state.value = viewModel.state.value.copy(isLoading = false)
    }
}
