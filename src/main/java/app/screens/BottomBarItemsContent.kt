/*
 * Forwards each call to MainScreen.tabContent with the captured tab index and the first argument,
 * with its flags reworked.
 */
package app.screens

import q0.j_2

internal class BottomBarItemsContent(
    private val tabIndex: Int,
    private val changedFlags: Int
) : Function2<j_2, Int, Unit> {

    override fun invoke(p1: j_2, p2: Int) {
        val updated = p5.a_2.t(changedFlags or 1)
        MainScreen.tabContent(tabIndex, p1, updated)
    }
}
