/*
 * Passes invite code edits to the view model and silently ignores any text longer than 8
 * characters.
 */
package app.login

class DispatchInviteCodeChangedLambda(private val viewModel: LoginViewModel): Function1<String, Unit> {
    override operator fun invoke(code: String) {
        if ((code.length <= 8)) {
            viewModel.dispatch(LoginEvent.UpdateInviteCode(code))
        }
    }
}
