/*
 * Logs the boolean result that the APK install contract launcher returns.
 */
package app.dialog

import app.util.AppLogger

internal object LauncherResultLogger : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        AppLogger.d("MainScaffold", "installContractLauncher $result !!!")
    }
}
