/*
 * Passes SMS code edits to the view model unfiltered, with no length limit.
 */
package app.login

class DispatchSmsCodeChangedLambda(private val viewModel: LoginViewModel): Function1<String, Unit> {
    override operator fun invoke(code: String) {
        viewModel.dispatch(LoginEvent.UpdateSmsCode(code))
    }
}
