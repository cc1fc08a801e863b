package app.login

/**
 * Starts GraphicCodeRequest on the view model.
 */
class LaunchLoginCoroutineLambda(private val viewModel: LoginViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.launch { GraphicCodeRequest(viewModel)() }
    }
}
