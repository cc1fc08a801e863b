/*
 * Function object that calls selectedIndexState.g(-1) on every invocation.
 */
package app.job.ui

class ResetIndexAction(val selectedIndexState: q0.i1_2) : () -> Unit {
    override fun invoke() {
        selectedIndexState.g(-1)
    }
}
