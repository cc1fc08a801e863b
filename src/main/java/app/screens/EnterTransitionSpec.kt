package app.screens

/**
 * Enter transition built from a 400 ms tween with zero delay.
 */
class EnterTransitionSpec : Function1<s.n_2, Any> {

    override fun invoke(p1: s.n_2): Any {
        return s.e0_2.c(t.l_2.c(400, 0, null, 6), 2)
    }

    companion object {
        /**
         * Shared stateless instance, so no per-call allocation is needed.
         */
        val INSTANCE = EnterTransitionSpec()
    }
}
