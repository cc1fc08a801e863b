/*
 * Builds a composed click modifier whose timestamp is remembered per use site, so the throttle
 * survives recomposition.
 */
package app.exam.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.exam.question.ExamPageAction
import app.exam.question.QuestionViewModel

/** Click modifier that sends [ExamPageAction.ScrollToStart], ignoring clicks within 400 ms of the last handled one. */
fun Modifier.ThrottledAdvanceModifier(progressState: QuestionViewModel): Modifier = composed {
    val ts = remember { mutableLongStateOf(0L) }
    clickable {
        val now = System.currentTimeMillis()
        // The timestamp starts at 0, so the first click passes; after a handled click at 1000 ms,
        // a click at 1300 is dropped and one at 1400 passes.
        if (now - 400L >= ts.longValue) {
            progressState.onAction(ExamPageAction.ScrollToStart); ts.longValue = now
        }
    }
}
