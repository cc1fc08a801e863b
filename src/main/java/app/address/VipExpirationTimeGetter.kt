/*
 * Hands VipExpireImpl a lambda that reads the VIP expiration time, or null when no profile is
 * loaded.
 */
package app.address

import androidx.compose.runtime.Composable
import base.BaseViewModel

@Composable
fun ProfileVipExpireTime(userViewModel: BaseViewModel) {
    VipExpireImpl(vipExpirationTime = { userViewModel.getState().profileInfo?.vipExpirationTime })
}
