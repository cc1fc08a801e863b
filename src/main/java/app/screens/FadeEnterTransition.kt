package app.screens

import s.e0_2
import s.n_2
import t.l_2

/**
 * Same call as DefaultEnterTransition, except that it passes 400 instead of 0.
 */
private object FadeEnterTransition : (n_2) -> Any {
    override fun invoke(p1: n_2): Any =
        e0_2.d(l_2.c(400, 0, null, 6), 2)
}
