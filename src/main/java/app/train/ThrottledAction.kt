/*
 * Calls action only when now minus lastRunTime reaches throttle.a(), and then passes now to
 * throttle.t.
 */
package app.train

import q0.j1_2

class ThrottledAction(val lastRunTime: Int, val throttle: j1_2, val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - lastRunTime >= throttle.a()) {
            action()
            throttle.t(now)
        }
    }
}
