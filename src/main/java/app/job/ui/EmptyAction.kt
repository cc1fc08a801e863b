/*
 * No-argument callback whose invoke does nothing, for slots that expect a Unit lambda.
 */
package app.job.ui

object EmptyAction : () -> Unit {
        override fun invoke() {}
    }
