package app.train

import app.theme.ThemeColors
import widgets.PwdDivider

// Column with a title, a divider and one constraint-laid-out row per label/value pair.
class TrainDetailContent(
    val title: Function0<String>,
    val items: List<Pair<String, String>>,
) : Function2<q0.j_2, Int, Unit> {
    override fun invoke(composer: q0.j_2, changed: Int) {
        // When bit 1 of the low flags says nothing changed and the composer can skip, the whole
        // column is skipped.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            val companion = androidx.compose.ui.d_2.a_2.b
            val columnModifier = androidx.compose.foundation.layout.f_2.g(companion)
            composer.e(-483455358)
            val columnPolicy = y.o_2.a(y.d_2.c, c1.b_2.a_2.m, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val nodeFactory = x1.e_2.a_2.b_5
            val columnContent = v1.r_2.b(columnModifier)
            // Node creation needs the applier type this layout expects; anything else is rejected
            // before emitting.
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
            }
            composer.s()
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused.
            if (composer.m()) {
                composer.x(nodeFactory)
            } else {
                composer.A()
            }
            c0.r_2.k0(composer, columnPolicy, x1.e_2.a_2.f)
            c0.r_2.k0(composer, localMap, x1.e_2.a_2.e_4)
            val setKeyHash = x1.e_2.a_2.g
            // The key hash is rewritten only on insert or when the stored one differs, avoiding
            // redundant writes.
            if (composer.m() || composer.f() != compositeKeyHash) {
                androidx.activity.c0_2.i(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            a0.q0_2.f(0, columnContent, q0.t2_2(composer), composer, 2058660585)
            val titleText = title.invoke()
            val titleModifier = androidx.compose.foundation.layout.e_2.g(companion, 16f)
            val baseStyle = detailTitleStyle(composer)
            // The title is given a primary text colour and size 16 over the shared detail title
            // style.
            o0.e4_2.b(
                titleText, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                f2.c0_2.a(
                    0, 16777208, ThemeColors.textPrimary(composer.u(o0.c0_2.a_5) as o0.b0_2), q1.c_2.B(16), 0L, 0L,
                    null, baseStyle, null, k2.q_2.h, null, null
                ),
                composer, 48, 0, 65532
            )
            PwdDivider(null, composer, 0, 1)
            // Each pair gets its own row; with an empty list only the title and divider show.
            for (item in items) {
                val rowModifier = androidx.compose.foundation.layout.e_2.g(
                    androidx.compose.foundation.layout.f_2.g(companion),
                    15f
                )
                composer.e(475845883)
                val density = composer.u(y1.z0_2.e_4) as r2.c_2
                composer.e(-492369756)
                // Each remembered slot holds the empty marker on first composition, so the object
                // is built once and then reused across recompositions.
                var measurerSlot = composer.f()
                val empty = q0.j_2.a_2.a
                if (measurerSlot === empty) {
                    measurerSlot = w2.r_2(density)
                    composer.C(measurerSlot)
                }
                composer.G()
                val measurer = measurerSlot as w2.r_2
                composer.e(-492369756)
                var scopeSlot = composer.f()
                if (scopeSlot === empty) {
                    scopeSlot = w2.j_2()
                    composer.C(scopeSlot)
                }
                composer.G()
                val scope = scopeSlot as w2.j_2
                composer.e(-492369756)
                var dirtySlot = composer.f()
                if (dirtySlot === empty) {
                    dirtySlot = c0.r_2.e0(false)
                    composer.C(dirtySlot)
                }
                composer.G()
                // Starts false; toggled when helper constraints change so measurement reruns.
                val helpersDirty = dirtySlot as q0.k1_2<Boolean>
                composer.e(-492369756)
                var constraintSetSlot = composer.f()
                if (constraintSetSlot === empty) {
                    constraintSetSlot = w2.l_2(scope)
                    composer.C(constraintSetSlot)
                }
                composer.G()
                val constraintSet = constraintSetSlot as w2.l_2
                composer.e(-492369756)
                var remeasureSlot = composer.f()
                if (remeasureSlot === empty) {
                    // Uses a never-equal policy so writing Unit still invalidates and forces a
                    // remeasure.
                    remeasureSlot = c0.r_2.d0(Unit, q0.l1_2.a)
                    composer.C(remeasureSlot)
                }
                composer.G()
                val remeasure = remeasureSlot as q0.k1_2<Unit>
                // Policy and content share the same remeasure state, measurer and constraint set,
                // so content changes trigger measurement.
                val measurePolicy = RowMeasurePolicy(remeasure, measurer, constraintSet, helpersDirty)
                val helpersChanged = RowHelpersChanged(helpersDirty, constraintSet)
                v1.r_2.a(
                    d2.o_2.a(rowModifier, false, RowSemantics(measurer)),
                    y0.b_2.b(composer, -1488813576, RowContent(remeasure, scope, helpersChanged, item)),
                    measurePolicy, composer, 48, 0
                )
                // Closes the group opened per row; group starts and ends must stay balanced.
                composer.G()
            }
            androidx.activity.i_2.h(composer)
        }
    }
}
