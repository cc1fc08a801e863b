/*
 * Zero-argument callback that switches the login view model to login type 0.
 */
package app.login

class DispatchEventZeroLambda(private val viewModel: LoginViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.dispatch(LoginEvent.UpdateLoginType(0))
    }
}
