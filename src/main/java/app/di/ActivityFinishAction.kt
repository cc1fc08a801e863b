/*
 * A callback that finishes the activity only when keepOpen is false; otherwise calling it does
 * nothing.
 */
package app.di

import com.velbetia.keeper.MainActivity

class ActivityFinishAction(private val keepOpen: Boolean, private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        if (!keepOpen) activity.finish()
    }
}
