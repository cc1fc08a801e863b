/*
 * Calls m on the stored x4.m0_2 object each time it is invoked.
 */
package app.job.ui

private class RefreshAction(
    private val refresher: x4.m0_2
) : () -> Unit {
    override fun invoke() {
        refresher.m()
    }
}
