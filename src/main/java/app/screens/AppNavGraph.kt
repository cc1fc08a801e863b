package app.screens

import q0.i1_2
import s.e0_2
import s.n_2
import t.l_2

/**
 * Builds a transition from the integer value read from navController, mapped through ToIntMapper.
 */
private class AppNavGraph(private val navController: i1_2) : (n_2) -> Any {
    override fun invoke(p1: n_2): Any {
        // 动画时长取自状态中的整数值
        return e0_2.g(l_2.c(navController.d(), 0, null, 6), ToIntMapper.instance)
    }
}
