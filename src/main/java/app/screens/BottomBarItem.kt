/*
 * Forwards each call to MainScreen.bottomBarItem with the captured app bar state, tab item and
 * click action, plus the first argument.
 */
package app.screens

import q0.j_2
import y.t1_2

internal class BottomBarItem(
    private val appBarState: t1_2,
    private val item: TabItem,
    private val onClick: () -> Unit,
    private val changedFlags: Int
) : Function2<j_2, Int, Unit> {

    override fun invoke(p1: j_2, p2: Int) {
        val updated = p5.a_2.t(changedFlags or 1)
        MainScreen.bottomBarItem(appBarState, item, onClick, p1, updated)
    }
}
