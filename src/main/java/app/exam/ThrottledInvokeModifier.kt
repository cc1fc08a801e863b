/*
 * Makes an element clickable with action limited to one run per 400 ms, keeping the last-run time
 * in remembered state for each call site.
 */
package app.exam

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.throttledInvoke(
    action: () -> Unit,
): Modifier = composed {
    val throttleTimer = remember { mutableLongStateOf(0L) }

    clickable(
        enabled = true,
        onClick = ThrottledInvokeAction(400, throttleTimer, action),
    )
}
