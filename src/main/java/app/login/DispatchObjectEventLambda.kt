/*
 * Zero-argument callback that sends ClearEvent to the login view model.
 */
package app.login

class DispatchObjectEventLambda(private val viewModel: LoginViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.dispatch(LoginEvent.ClearEvent)
    }
}
