/*
 * Flips a boolean Compose state each time this callback is invoked.
 */
package app.login

import androidx.compose.runtime.MutableState

/** 协议勾选切换。 */
private class AgreementToggle(
    private val checked: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        checked.value = !checked.value
    }
}
