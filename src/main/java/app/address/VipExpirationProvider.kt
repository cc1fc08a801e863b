/*
 * Returns the profile's VIP expiration time from view model state, or null with no profile.
 */
package app.address

import app.screens.BaseViewModel

class VipExpirationProvider(
    private val viewModel: BaseViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.getState().profile?.enVipExpirationTime
    }
}
