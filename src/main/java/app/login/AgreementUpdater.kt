/*
 * Writes the given flag into the login state's supportOnePass field.
 */
package app.login

class AgreementUpdater(private val viewModel: LoginViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.uiState.value = viewModel.getUiState().copy(supportOnePass = value)
    }
}
