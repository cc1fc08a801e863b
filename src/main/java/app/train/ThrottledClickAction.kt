/*
 * Works like DebouncedClickAction with a caller-given interval; for example, with intervalMs 500
 * and a() giving 1000, now 1400 skips and 1500 runs.
 */
package app.train

class ThrottledClickAction(private val intervalMs: Int, private val clickThrottle: q0.j1_2, private val action: () -> Unit) : Function0<Unit> {

    override fun invoke() {
        val now = System.currentTimeMillis()
        // 距上次执行不足 intervalMs 时忽略本次点击
        if (now - intervalMs >= clickThrottle.a()) {
            action.invoke()
            clickThrottle.t(now)
        }
    }

}
