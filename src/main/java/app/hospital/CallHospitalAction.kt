/*
 * Dials the hospital phone number from the view model's current physical info when the action
 * runs. Without a number it does nothing, and if no app can dial, the failure is only logged.
 */
package app.hospital

import android.content.ActivityNotFoundException
import android.content.Context
import com.blankj.utilcode.util.IntentUtils
import app.hospital.physical.PhysicalDetailViewModel
import app.util.AppLogger

class CallHospitalAction(val viewModel: PhysicalDetailViewModel, val context: Context) : () -> Unit {
    override fun invoke() {
        val hospitalTelephone = viewModel.currentState.physicalInfo?.hospitalTelephone
        if (hospitalTelephone != null) {
            try {
                context.startActivity(IntentUtils.getDialIntent(hospitalTelephone))
            } catch (e: ActivityNotFoundException) {
                AppLogger.e("ContentValues", e.stackTraceToString())
            }
        }
    }
}
