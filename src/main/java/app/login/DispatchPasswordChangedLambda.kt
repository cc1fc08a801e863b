/*
 * Passes password edits to the view model unfiltered, with no length limit.
 */
package app.login

class DispatchPasswordChangedLambda(private val viewModel: LoginViewModel): Function1<String, Unit> {
    override operator fun invoke(password: String) {
        viewModel.dispatch(LoginEvent.UpdatePassword(password))
    }
}
