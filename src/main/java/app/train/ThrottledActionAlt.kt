/*
 * Runs action once at least throttle.a() milliseconds separate now from lastRunTime, then gives
 * now to throttle.t.
 */
package app.train

import q0.j1_2

class ThrottledActionAlt(val lastRunTime: Int, val throttle: j1_2, val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - lastRunTime >= throttle.a()) {
            action()
            throttle.t(now)
        }
    }
}
