package app.login

class DispatchInviteCodeChangedLambda(private val viewModel: LoginViewModel): Function1<String, Unit> {
    override operator fun invoke(imageCode: String) {
        // Dispatches the input as UpdatePassword, with no length limit applied.
        viewModel.dispatch(LoginEvent.UpdatePassword(imageCode))
    }
}
