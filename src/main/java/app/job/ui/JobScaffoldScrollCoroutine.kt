/*
 * Suspending action that first calls lazyListState.k with itemIndex and the negated
 * scrollOffsetState value. It then calls v.r0_2.c with the negated maxOffset; the scope argument
 * is unused.
 */
package app.job.ui

import kotlin.jvm.internal.Ref

class JobScaffoldScrollCoroutine(val lazyListState: z.i0_2,
    val itemIndex: Int,
    val scrollOffsetState: q0.i1_2,
    val appBarOffsetState: q0.n3_2<*>,
    val maxOffset: Ref.FloatRef) : suspend (jf.e0_2) -> Unit {
    override suspend fun invoke(scope: jf.e0_2) {
        lazyListState.k(itemIndex, -scrollOffsetState.d())
        // The cast throws if appBarOffsetState.value is not a v.x0_2.
        v.r0_2.c(appBarOffsetState.value as v.x0_2, -maxOffset.element)
    }
}
