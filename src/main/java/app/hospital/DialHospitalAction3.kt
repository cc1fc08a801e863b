/*
 * Opens the dialer prefilled with the exam package's hospital phone number when invoked as a click
 * handler.
 */
package app.hospital

import android.content.ActivityNotFoundException
import android.content.Context
import com.blankj.utilcode.util.IntentUtils
import com.velbetia.keeper.api.bean.physical.PhysicalInfo
import app.util.AppLogger

/**
 * 打开手机拨号界面.
 * */
class DialHospitalAction3(val info: PhysicalInfo, val context: Context) : () -> Unit {
    override fun invoke() {
        // A null number makes the click do nothing.
        val tel = info.hospitalTelephone ?: return
        try {
            context.startActivity(IntentUtils.getDialIntent(tel))
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the dial intent, the error is logged and not rethrown.
            AppLogger.e("ContentValues", e.stackTraceToString())
        }
    }
}
