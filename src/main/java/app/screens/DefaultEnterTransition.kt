package app.screens

import s.e0_2
import s.n_2
import t.l_2

/**
 * Passes 0 where FadeEnterTransition passes 400; the other arguments match.
 */
private object DefaultEnterTransition : (n_2) -> Any {
    override fun invoke(p1: n_2): Any =
        e0_2.d(l_2.c(0, 0, null, 6), 2)
}
