/*
 * Supplies box-scope content that either skips or calls z.a_2.a with the state and a
 * HomeLazyColumnContent lambda. That lambda receives every constructor value except state, plus
 * the box scope. The scope's c() value feeds the first argument.
 */
package app.home

class BoxWithConstraintsContent(
    val state: z.i0_2,
    val content: Function3<z.b_2, q0.j_2, Int, Unit>,
    val overlay: Function3<z.b_2, q0.j_2, Int, Unit>,
    val pagerState: d0.i0_2,
    val scope: r2.c_2,
    val layoutState: q0.i1_2,
    val pageContents: List<Function4<d0.d0_2, z.i0_2, q0.j_2, Int, Unit>>,
    val pageKeys: List<z.i0_2>,
) : Function3<y.m_2, q0.j_2, Int, Unit> {
    override fun invoke(boxScope: y.m_2, composer: q0.j_2, changed: Int) {
        // dirty starts from the caller's flags and only gains bits from the boxScope check below.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            // Empty bits 0xe mean the caller gave no status for boxScope, so composer.I decides
            // it: 4 when it returns true, 2 otherwise.
            dirty = changed or (if (composer.I(boxScope)) 4 else 2)
        }
        // Skip recomposition when the inputs are unchanged and skipping is allowed
        if ((dirty and 0x5b) == 18 && composer.t()) {
            composer.w()
        } else {
            // Example: changed = 16 with composer.I false gives dirty 18, which matches under 0x5b
            // and may skip. changed = 0 yields 2 or 4, never 18, so it always reaches this call.
            z.a_2.a(
                androidx.compose.foundation.layout.f_2.j(
                    androidx.compose.ui.d_2.a_2.b,
                    boxScope.c(),
                    0f,
                    2
                ),
                state,
                null,
                false,
                null,
                null,
                null,
                false,
                HomeLazyColumnContent(
                    content,
                    overlay,
                    pagerState,
                    boxScope,
                    scope,
                    layoutState,
                    pageContents,
                    pageKeys
                ),
                composer,
                12582912,
                124
            )
        }
    }
}
