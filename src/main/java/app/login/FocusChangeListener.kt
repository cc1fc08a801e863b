package app.login

import g1.t_2
import h0.x0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import y1.i2_2

/**
 * Launches onFocusAction only when focus is gained while the field state's c is 7 or 8.
 */
class FocusChangeListener(
    private val textFieldState: x0_2,
    private val scope: CoroutineScope,
    private val onFocusAction: i2_2)
    : Function1<t_2, Unit> {
    override fun invoke(p1: t_2) {
        println("onFocusChanged------------>${p1.a()}")
        if (textFieldState.c == 7 || textFieldState.c == 8) {
            if (p1.a()) {  //当为占用(获取获取焦点)
                scope.launch(block = JobIntentionSaveBlock(onFocusAction))
            }
        }
    }
}
