/*
 * A reusable no-argument callback whose invocation does nothing at all.
 */
package app.dialog

// 空操作
object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
