/*
 * Passes image code edits to the view model and silently ignores any text longer than 4
 * characters.
 */
package app.login

class DispatchImageCodeChangedLambda(private val viewModel: LoginViewModel): Function1<String, Unit> {
    override operator fun invoke(code: String) {
        if ((code.length <= 4)) {
            viewModel.dispatch(LoginEvent.UpdateImageCode(code))
        }
    }
}
