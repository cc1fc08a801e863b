/*
 * Function object that takes no arguments and always returns the constant 2.
 */
package app.job.ui

object ConstantTwoProvider : () -> Int {
    override fun invoke(): Int = 2
}
