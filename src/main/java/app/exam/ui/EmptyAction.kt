/*
 * A shared no-op callback, usable wherever an action is required.
 */
package app.exam.ui

/** 不执行任何操作的回调 */
object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
