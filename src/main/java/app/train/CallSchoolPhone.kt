/*
 * Click action that opens the dialer with the school's telephone number, and does nothing when the
 * school or its telephone is null.
 */
package app.train

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.IntentUtils
import training.apply.SchoolDetailViewState

internal class CallSchoolPhone(
    private val schoolState: SchoolDetailViewState,
    private val context: Context,
) : () -> Unit {
    override operator fun invoke() {
        if (schoolState.school != null) {
            (schoolState.school!!).telephone?.let { phone ->
                try {
                    context.startActivity(IntentUtils.getDialIntent(phone))
                } catch (e: ActivityNotFoundException) {
                    // When no activity can handle the dial intent, the exception is logged as a
                    // warning instead of crashing the app.
                    Log.w("ContentValues", e.stackTraceToString())
                }
            }
        }
    }
}
