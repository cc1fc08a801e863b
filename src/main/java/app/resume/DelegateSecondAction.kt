package app.resume

import jf.i1_2

/**
 * Same adapter as DelegateAction: runs the lambda and drops its returned job.
 */
internal class DelegateSecondAction(
    private val action: () -> i1_2,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
