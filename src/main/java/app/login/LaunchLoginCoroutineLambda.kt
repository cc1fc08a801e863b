package app.login

/**
 * Starts GraphicCodeRequest on the view model, passing null as its second argument.
 */
class LaunchLoginCoroutineLambda(private val viewModel: LoginViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.launch(GraphicCodeRequest(viewModel, null))
    }
}
