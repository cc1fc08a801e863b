package app.hospital

import kotlin.jvm.internal.Lambda
import o0.TextKt
import q0.Composer
import app.hospital.physical.PhysicalDetailViewModel

/**
 * Composable body for the notice section: a padded column holding a bordered title row and a
 * native view driven by the view model.
 */
class NoticeContent(
    @JvmField val viewModel: PhysicalDetailViewModel
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer: Composer = p1
        // Nothing changed and skipping is allowed: reuse the previous content
        if ((p2 and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            // The bare modifier is reused for every child so no sizing from one element leaks into
            // another.
            val modifier1 = androidx.compose.ui.d_2.a_2.b
            val modifier2 = androidx.compose.foundation.layout.e_2.g(
                androidx.compose.foundation.layout.f_2.g(modifier1),
                12f
            )
            // Group keys opened here must be closed in reverse order by the G/H calls further
            // down; removing or reordering one desynchronises the slot table.
            composer.e(-483455358)
            val columnMeasurePolicy = y.o_2.a(y.d_2.c, c1.b_2.a_2.m, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val constructor = x1.e_2.a_2.b_5
            val materialized = v1.r_2.b(modifier2)
            // A layout node can only be emitted into the expected applier type; any other applier
            // fails here before nodes are created.
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
                throw NullPointerException()
            }
            composer.s()
            // While inserting, a fresh node is created from the constructor; on recomposition the
            // existing node is reused instead.
            if (composer.m()) {
                composer.x(
                    constructor
                )
            } else {
                composer.A()
            }
            val setMeasurePolicy = x1.e_2.a_2.f
            c0.r_2.k0(
                composer,
                columnMeasurePolicy,
                setMeasurePolicy
            )
            val setLocalMap = x1.e_2.a_2.e_4
            c0.r_2.k0(
                composer,
                localMap,
                setLocalMap
            )
            val setKeyHash = x1.e_2.a_2.g
            // The key hash is written on first insertion and again only if the stored value
            // differs, avoiding a write on every recomposition.
            if (composer.m() || composer.f() != compositeKeyHash) {
                androidx.activity.c0_2.i(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            a0.q0_2.f(0, materialized, q0.t2_2(composer), composer, 2058660585)
            val verticalAlignment = c1.b_2.a_2.k
            composer.e(693286680)
            val row = y.s1_2.a(y.d_2.a, verticalAlignment, composer)
            composer.e(-1323940314)
            val compositeKeyHash2 = composer.D()
            val localMap2 = composer.z()
            val materialized2 = v1.r_2.b(modifier1)
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.x(
                    constructor
                )
            } else {
                composer.A()
            }
            if (androidx.appcompat.widget.r0_2.i(composer, row, setMeasurePolicy, composer, localMap2, setLocalMap) ||
                composer.f() != compositeKeyHash2
            ) {
                androidx.activity.c0_2.i(compositeKeyHash2, composer, compositeKeyHash2, setKeyHash)
            }
            a0.q0_2.f(0, materialized2, q0.t2_2(composer), composer, 2058660585)
            // Thin vertical marker drawn before the title.
            val borderColor = androidx.compose.foundation.layout.f_2
                .n(modifier1, 2.5f, 16)
            val localColors = o0.c0_2.a_5
            y.h_2.a(
                androidx.compose.foundation.c_2.b(
                    borderColor,
                    (composer.u(localColors) as o0.b0_2).a,
                    g0.f_2
                        .a(1.25f)
                ), composer, 0)
            jf.g0_2.c(
                androidx.compose.foundation.layout.f_2.m(modifier1, 10f), composer)
            TextKt.b("注意事项", null, (composer.u(localColors)
                    as o0.b0_2).a, q1.c_2.B(16), null,
                k2.q_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
            // Closes the row and column groups opened above, before the native view is added as
            // the column's next child.
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            val modifier6 = androidx.compose.foundation.layout.f_2.s(
                androidx.compose.foundation.layout.e_2
                    .k(androidx.compose.foundation.layout.f_2.g(modifier1),
                        0f, 11.5f, 0f, 0f, 13))
            val factory = NoticeViewFactory
            composer.e(1044653018)
            val model = viewModel
            // Only a changed view model invalidates the cached callback; an equal instance keeps
            // the remembered one.
            val changed = composer.I(model)
            var value = composer.f()
            // Recreate the update callback only when the view model changed
            if (changed || value == Composer.a_2.a) {
                value = NoticeViewUpdater(model)
                composer.C(value)
            }
            @Suppress("UNCHECKED_CAST")
            val update = value as (Any?) -> Unit
            composer.G()
            // The factory builds the view once; the update callback runs on recomposition to push
            // view model state into it.
            t2.a_2.b(factory, modifier6, update, composer, 54, 0)
            androidx.activity.i_2.h(composer)
        }
    }
}
