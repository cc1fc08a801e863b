/*
 * Compares now - 400 with clickThrottle.a(); when that is not smaller, it runs the action and then
 * passes now to clickThrottle.t.
 */
package app.train

class DebouncedClickAction(private val clickThrottle: q0.j1_2, private val action: () -> Unit) : Function0<Unit> {

    override fun invoke() {
        val now = System.currentTimeMillis()
        // 距上次执行不足 400 毫秒时忽略本次点击
        if (now - 400 >= clickThrottle.a()) {
            action.invoke()
            clickThrottle.t(now)
        }
    }

}
