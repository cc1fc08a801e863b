/*
 * Passes every mobile number edit to the view model unchanged, as UpdateMobile.
 */
package app.login

// 输入手机号监听

class DispatchMobileChangedLambda(private val viewModel: LoginViewModel): Function1<String, Unit> {
    override fun invoke(mobile: String) {
        viewModel.dispatch(LoginEvent.UpdateMobile(mobile))
    }
}
