/*
 * Forwards a checkbox Boolean to the view model as an agreement-state update.
 */
package app.login

class DispatchBooleanEventLambda(private val viewModel: LoginViewModel): Function1<Boolean, Unit> {
    override fun invoke(state: Boolean) {
        viewModel.dispatch(LoginEvent.UpdateAgreementState(state))
    }
}
