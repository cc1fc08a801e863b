/*
 * Captures the arguments of one InputField call so the composer can run it again later with the
 * same scope, text, enabled state and click handler.
 */
package app.login

import q0.j_2
import y.t1_2

internal class InputFieldContent(
    private val scope: t1_2,
    private val text: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<j_2, Int, Unit> {

    // Re-runs InputField with the captured arguments
    override operator fun invoke(composer: j_2, thisChanged: Int) {
        // The lowest bit of changedFlags is always set before it goes through p5.a_2.t, while
        // defaultFlags passes on unchanged.
        InputField(scope, text, enabled, onClick, composer, p5.a_2.t(changedFlags or 1), defaultFlags)
    }
}
