package app.login

import q0.j1_2

class ThrottledClick(
    private val throttleState: j1_2,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()

        // 检查是否在400毫秒内重复点击
        if (currentTime - 400 >= throttleState.a()) {
            action()
            // Recorded after the action, so an action that throws leaves the old time.
            throttleState.t(currentTime) // 更新最后点击时间
        }
    }
}
