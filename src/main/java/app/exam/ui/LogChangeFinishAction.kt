/*
 * No-argument action that writes a fixed message at error level under a fixed log tag.
 */
package app.exam.ui

import android.util.Log

class LogChangeFinishAction : () -> Unit {
    override fun invoke() : Unit {
        Log.e("ccm", "==Change Finish=")
    }
    companion object {
        val INSTANCE : LogChangeFinishAction = LogChangeFinishAction()
    }
}
