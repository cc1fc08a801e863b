/*
 * Action that does nothing when invoked, for callbacks needing no response.
 */
package app.exam.ui

object NoOpAction : () -> Unit {

    override fun invoke() {
        return
    }
}
