package app.screens

import q0.j_2
import y.t1_2

/**
 * Bottom bar body: one item per tab, marking the selected one.
 */
internal class BottomBarContent(
    private val viewModel: MainViewModel
) : Function3<t1_2, j_2, Int, Unit> {

    override fun invoke(p1: t1_2, p2: j_2, p3: Int) {
        var i = p3
        // When the caller gives no change bits for p1, they are derived from whether p1 changed.
        if ((p3 and 14) == 0) {
            i = i or if (p2.I(p1)) 4 else 2
        }
        // Skips all work when inputs are unchanged and the composer allows skipping.
        if ((i and 91) == 18 && p2.t()) {
            p2.w()
        } else {
            for ((index, item) in MainScreen.tabItems.withIndex()) {
                // Exactly one item is selected when selectedTab is a valid index; otherwise none
                // is.
                item.selected = viewModel.state().selectedTab == index
                p2.e(-1629254856)
                // Reuse the remembered click action unless the view model or the index changed
                val changed = p2.I(viewModel) or p2.i(index)
                var action = p2.f()
                // A new action is stored when inputs changed or nothing was remembered yet.
                if (changed || action === j_2.a_2.a) {
                    action = TabSelectAction(viewModel, index)
                    p2.C(action)
                }
                val invoke = action as () -> Unit
                p2.G()
                MainScreen.bottomBarItem(p1, item, invoke, p2, (i and 14) or 64)
            }
        }
    }
}
