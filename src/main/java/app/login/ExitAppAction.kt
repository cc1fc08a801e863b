/*
 * Provides a shared function object that exits the app through AppUtils when called.
 */
package app.login

import com.blankj.utilcode.util.AppUtils

object ExitAppAction : () -> Unit {
    override fun invoke() {
        AppUtils.exitApp()
    }
}
