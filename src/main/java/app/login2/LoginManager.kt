package app.login2

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig

/**
 * The one-click sign-in SDK as the login page uses it: its QuickLogin and the authorization page
 * config. init prefetches the number and tells whether one-click login can be offered.
 */
object LoginManager {
    val quickLogin: QuickLogin
        get() = QuickLogin.getInstance()

    val instance: QuickLogin
        get() = quickLogin

    val uiConfig: UnifyUiConfig by lazy { UnifyUiConfig.Builder().build(Utils.getApp()) }

    fun init(context: Context, onSupport: (Boolean) -> Unit) {
        quickLogin.init(context, "")
        // Support is decided by the prefetch alone: an error reports false, a success reports true
        // and the fetched number is dropped.
        quickLogin.prefetchMobileNumber(PreMobileNumberCallback(onError = { onSupport(false) }) { onSupport(true) })
    }
}
