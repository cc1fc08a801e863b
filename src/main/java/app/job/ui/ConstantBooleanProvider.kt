/*
 * Wraps a fixed Boolean as a function returning it on every call.
 */
package app.job.ui

class ConstantBooleanProvider(private val value: Boolean) : Function0<Boolean> {
    override fun invoke(): Boolean = value
}
