/*
 * Passes e_2.f a block that builds a PersonalInfoCoroutine over pageState and calls its run().
 */
package app.resume

import jf.e0_2
import jf.e_2
import k0.o3

internal class LaunchResumeOp3Action(
    private val pageState: o3,
    private val scope: e0_2,
) : () -> Unit {
    override fun invoke() {
        e_2.f(scope, null, 0, {
            PersonalInfoCoroutine(pageState).run()
        }, 3)
    }
}
