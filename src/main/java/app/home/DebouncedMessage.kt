package app.home

class DebouncedMessage(
    val lastShownAt: q0.j1_2,
    val snackbarState: x4.m0_2
) : Function0<Unit> {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Ignore repeated triggers within 400 ms of the last one
        if (now - 400 >= lastShownAt.a()) {
            x4.i_2.l(snackbarState, "message", null, 6)
            lastShownAt.t(now)
        }
    }
}
