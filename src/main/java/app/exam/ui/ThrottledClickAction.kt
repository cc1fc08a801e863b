/*
 * Throttled click on the English question screen: it sends QuestionEnEvent.Click, then passes the
 * current time to clickState.t.
 */
package app.exam.ui

import app.exam.question.QuestionEnEvent
import app.exam.question.QuestionEnViewModel

internal class ThrottledClickAction(
    val throttleInterval: Int,
    val clickState: q0.j1_2,
    val side: QuestionEnViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // With throttleInterval 400 and a() at 1000, a click at 1300 is ignored and one at 1400
        // goes through.
        if ((now - throttleInterval) >= clickState.a()) {
            side.onEvent(QuestionEnEvent.Click)
            clickState.t(now)
        }

        return
    }
}
