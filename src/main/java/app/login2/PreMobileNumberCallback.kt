package app.login2

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener

/**
 * Prefetch answer of the sign-in SDK: onSuccess gets the (masked) number, onError the message.
 */
class PreMobileNumberCallback(
    private val onError: (String) -> Unit = {},
    private val onSuccess: (String) -> Unit,
) : QuickLoginPreMobileListener {
    // YDToken is dropped on both paths, so the caller only gets the number or the message. onError
    // is a no-op by default.
    override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) = onSuccess(mobileNumber)

    override fun onGetMobileNumberError(YDToken: String, msg: String) = onError(msg)
}
