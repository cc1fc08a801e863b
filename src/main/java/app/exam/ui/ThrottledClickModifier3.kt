/*
 * Makes a modifier clickable so that each click sends Retry through ThrottledClickAction2 with a
 * 400 ms window.
 */
package app.exam.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.exam.question.QuestionEnViewModel

class ThrottledClickModifier3(
    private val clickState: QuestionEnViewModel
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The timestamp is remembered at this call site, so it survives recomposition. A new
        // ThrottledClickAction2 is built around it on each recomposition.
        val throttleState = remember { mutableLongStateOf(0L) }
        return modifier.clickable(
            enabled = true,
            onClick = ThrottledClickAction2(400, throttleState, clickState)
        )
    }
}
