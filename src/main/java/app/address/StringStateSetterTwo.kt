/*
 * Shows textState in a BasicTextField and stores every edit back into it, keeping the caller's
 * state as the source.
 */
package app.address

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
private fun OrderItemM(textState: MutableState<String>){
    BasicTextField(
        value = textState.value,
        onValueChange = {
            textState.value = it
        }
    )
}
