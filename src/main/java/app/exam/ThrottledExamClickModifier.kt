/*
 * Adds a click that opens the exam summary through ThrottledExamSummaryAction with a 400 ms
 * window.
 */
package app.exam

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.navigation.NavHostController
import app.base.BaseViewModel

fun Modifier.throttledExamClick(
    navController: NavHostController,
    actions: BaseViewModel,
): Modifier = composed {
    // The remembered time persists per call site across recompositions, and the initial 0 lets the
    // first click through.
    val throttleTimer = remember { mutableLongStateOf(0L) }

    clickable(
        enabled = true,
        onClick = ThrottledExamSummaryAction(400, throttleTimer, navController, actions),
    )
}
