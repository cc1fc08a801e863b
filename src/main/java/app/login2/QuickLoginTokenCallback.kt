package app.login2

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener

/**
 * One-click login answer of the sign-in SDK: success gets the token and the carrier's access code,
 * error the token and the message.
 */
class QuickLoginTokenCallback(
    private val success: (token: String, accessToken: String) -> Unit,
    private val error: (token: String, msg: String) -> Unit,
) : QuickLoginTokenListener() {
    /**
     * The SDK's accessCode is passed on as accessToken. Both callbacks keep YDToken as their first
     * argument.
     */
    override fun onGetTokenSuccess(YDToken: String, accessCode: String) = success(YDToken, accessCode)

    override fun onGetTokenError(YDToken: String, msg: String) = error(YDToken, msg)
}
