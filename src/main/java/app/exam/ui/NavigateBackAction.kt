/*
 * Holds a navigator and, each time it is invoked, calls its m() method once.
 */
package app.exam.ui

internal class NavigateBackAction(
    val navigator: x4.m0_2,
) : Function0<Unit> {
    override fun invoke() {
        navigator.m()
        return
    }
}
