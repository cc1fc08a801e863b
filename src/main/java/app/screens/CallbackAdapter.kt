package app.screens

/**
 * 回调适配器
 *
 * 调用传入的回调函数
 *
 * @param callback 原始回调函数
 */
class CallbackAdapter(
    private val callback: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // This only forwards the call, so the wrapped callback runs exactly once per invoke.
        callback()
    }
}
