/*
 * Function object that returns the same state instance it was constructed with.
 */
package app.job.ui

class PagerStateProvider(
    private val state: q0.n3_2<Int>
) : () -> q0.n3_2<Int> {
    override fun invoke(): q0.n3_2<Int> = state
}
