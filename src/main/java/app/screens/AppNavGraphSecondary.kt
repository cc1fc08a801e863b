package app.screens

import q0.i1_2
import s.e0_2
import s.n_2
import t.l_2

private class AppNavGraphSecondary(private val navController: i1_2) : (n_2) -> Any {
    override fun invoke(p1: n_2): Any {
        // Same input as AppNavGraph, but each integer is negated through NegateIntAction.
        return e0_2.h(l_2.c(navController.d(), 0, null, 6), NegateIntAction)
    }
}
