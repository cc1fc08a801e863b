/*
 * Reacts to focus changes of a text field: it is given a FocusState and, only for Password or
 * NumberPassword keyboards, starts showSoftInputCoroutine in the given scope.
 */
package app.login

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Launches onFocusAction only when focus is gained in a password field (Password or
 * NumberPassword keyboard).
 */
class FocusChangeListener(
    private val textFieldState: KeyboardOptions,
    private val scope: CoroutineScope,
    private val onFocusAction: SoftwareKeyboardController?)
    : Function1<FocusState, Unit> {
    override fun invoke(p1: FocusState) {
        println("onFocusChanged------------>${p1.isFocused}")
        // Fields with any other keyboard type ignore focus changes apart from the log line.
        if (textFieldState.keyboardType == KeyboardType.Password || textFieldState.keyboardType == KeyboardType.NumberPassword) {
            if (p1.isFocused) {  //当为占用(获取获取焦点)
                // The launch is asynchronous, so invoke returns before the keyboard call finishes.
                scope.launch { showSoftInputCoroutine(onFocusAction) }
            }
        }
    }
}
