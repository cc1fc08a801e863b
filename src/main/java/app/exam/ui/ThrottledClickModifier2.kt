/*
 * Modifier factory that makes an element clickable with a 400 ms throttle. A holder created by
 * ag.f_2.y(0L) is remembered across recompositions and given to a ThrottledClickAction. That
 * action forwards clicks to the view model as QuestionEnEvent.Click.
 */
package app.exam.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.exam.question.QuestionEnViewModel

internal class ThrottledClickModifier2(
    val clickAction: QuestionEnViewModel,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        p2.startReplaceableGroup(105841932)
        p2.startReplaceableGroup(1942190665)
        var lastClickTime = p2.rememberedValue()
        // Created only when nothing is remembered yet, so later recompositions reuse the same
        // holder and the throttle is not reset.
        if (lastClickTime === Composer.Empty) {
            lastClickTime = ag.f_2.y(0L)
            p2.updateRememberedValue(lastClickTime)
        }

        p2.endReplaceableGroup()
        val clickableModifier = p1.clickable(
            true,
            null,
            null,
            ThrottledClickAction(400, lastClickTime as q0.j1_2, clickAction)
        )

        p2.endReplaceableGroup()
        return clickableModifier
    }
}
