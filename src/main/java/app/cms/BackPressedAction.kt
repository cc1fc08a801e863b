/*
 * Adapts the activity's back dispatcher into a no-argument callback.
 */
package app.cms

import androidx.activity.OnBackPressedDispatcher

class BackPressedAction(val backPressedDispatcher: OnBackPressedDispatcher) : () -> Unit {
    override fun invoke(): Unit = backPressedDispatcher.onBackPressed()
}
