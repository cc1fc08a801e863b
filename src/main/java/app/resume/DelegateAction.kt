/*
 * Adapts a function returning i1_2 into a plain action, and drops its result.
 */
package app.resume

import jf.i1_2

internal class DelegateAction(
    private val action: () -> i1_2
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
