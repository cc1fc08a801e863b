/*
 * Zero-argument callback that switches the login view model to login type 1.
 */
package app.login

class DispatchEventOneLambda(private val viewModel: LoginViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.dispatch(LoginEvent.UpdateLoginType(1))
    }
}
