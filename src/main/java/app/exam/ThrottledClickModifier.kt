/*
 * Adds a click that opens the question summary through ThrottledQuestionSummaryAction with a 400
 * ms window.
 */
package app.exam

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.navigation.NavHostController
import app.base.BaseViewModel

fun Modifier.throttledClick(
    navController: NavHostController,
    actions: BaseViewModel,
): Modifier = composed {
    // remember keeps the last-click time across recompositions at this call site, and starting at
    // 0 lets the first click through.
    val throttleTimer = remember { mutableLongStateOf(0L) }

    clickable(
        enabled = true,
        onClick = ThrottledQuestionSummaryAction(400, throttleTimer, navController, actions),
    )
}
