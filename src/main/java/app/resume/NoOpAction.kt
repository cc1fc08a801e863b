/*
 * A shared no-argument callback that returns Unit and does nothing.
 */
package app.resume

/**
 * 什么都不做的 () -> Unit。
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
