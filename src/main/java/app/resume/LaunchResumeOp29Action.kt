/*
 * Passes e_2.f a block calling pageState.c() with the held scope, and changes no view model state.
 */
package app.resume

import jf.e0_2
import jf.e_2
import k0.o3

internal class LaunchResumeOp29Action(
    private val pageState: o3,
    private val scope: e0_2,
) : () -> Unit {
    override fun invoke() {
        e_2.f(scope, null, 0, {
            pageState.c()
        }, 3)
    }
}
