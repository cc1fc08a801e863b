/*
 * One shared index callback that does nothing when it is invoked.
 */
package app.job.ui

private object IndexIgnoringAction : (Int) -> Unit {
    override fun invoke(int: Int) {}
}
