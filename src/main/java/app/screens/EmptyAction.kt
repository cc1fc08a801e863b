/*
 * Reusable no-argument callback that does nothing when invoked.
 */
package app.screens

object EmptyAction : () -> Unit {
    override fun invoke() {
        // 默认空操作，占位用。
    }
}
