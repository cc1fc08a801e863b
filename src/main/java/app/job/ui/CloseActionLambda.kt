/*
 * Function object that calls scaffoldState.m() on every invocation.
 */
package app.job.ui

class CloseActionLambda(val scaffoldState: x4.m0_2) : () -> Unit {
    override fun invoke() {
        scaffoldState.m()
    }
}
