/*
 * Singleton function object that returns the constant 2 on every call.
 */
package app.job.ui

object ConstantTwoLambda : () -> Int {
    override fun invoke() = 2
}
