/*
 * Forwards isEnabled and onClick to TabRow and passes changedFlags, with bit 1 set, through
 * p5.a_2.t; invoke's own changed is ignored.
 */
package app.home

class PagerControls(
    val isEnabled: Function1<Int, Boolean>,
    val onClick: Function1<Int, Unit>,
    val changedFlags: Int
) : Function2<q0.j_2, Int, Unit> {
    override fun invoke(composer: q0.j_2, changed: Int) {
        TabRow(
            isEnabled,
            onClick,
            composer,
            p5.a_2.t(changedFlags or 1)
        )
    }
}
