/*
 * Composable content that lays out one label/value pair in a constraint scope. The label
 * (pair.first) is placed on ref1 with a LabelConstrain built from ref2. The value (pair.second) is
 * placed on ref2 with ValueConstrain. Both texts start from summaryTextStyle, and the value's
 * color is switched by the label.
 */
package app.train

import app.theme.ThemeColors

class ProjectSummaryContent(
    val state: q0.k1_2<Unit>,
    val controller: w2.j_2,
    onEdit: SummaryHelpersChanged,
    val pair: Pair<String, String>,
) : Function2<q0.j_2, Int, Unit> {
    val onEdit: Function0<Unit> = onEdit

    override fun invoke(composer: q0.j_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            state.value = Unit
            controller.d()
            composer.e(522250852)
            val refs = controller.c()
            val ref1 = refs.a()
            val ref2 = refs.b()
            val label = pair.first
            val companion = androidx.compose.ui.d_2.a_2.b
            composer.e(1540871931)
            // LabelConstrain is rebuilt and stored only when ref2 changed or the slot still holds
            // the q0.j_2.a_2.a marker. Otherwise the stored lambda is reused across
            // recompositions.
            val refChanged = composer.I(ref2)
            var constrainSlot = composer.f()
            if (refChanged || constrainSlot === q0.j_2.a_2.a) {
                constrainSlot = LabelConstrain(ref2)
                composer.C(constrainSlot)
            }
            val labelConstrain = constrainSlot as Function1<w2.c_2, Unit>
            composer.G()
            o0.e4_2.b(
                label, w2.j_2.a(companion, ref1, labelConstrain), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, ApplyPayPageKt.summaryTextStyle(composer), composer, 0, 0, 65532
            )
            val value = pair.second
            val valueModifier = w2.j_2.a(companion, ref2, ValueConstrain)
            val baseStyle = ApplyPayPageKt.summaryTextStyle(composer)
            val color: Long
            // Only the "订金" row gets the highlight color; every other label uses the primary text
            // color.
            if (pair.first == "订金") {
                composer.e(1540893274)
                color = ThemeColors.textHighlight(composer.u(o0.c0_2.a_5) as o0.b0_2)
            } else {
                composer.e(1540894588)
                color = ThemeColors.textPrimary(composer.u(o0.c0_2.a_5) as o0.b0_2)
            }
            composer.G()
            val valueStyle = f2.c0_2.a(0, 16777214, color, 0L, 0L, 0L, null, baseStyle, null, null, null, null)
            o0.e4_2.b(
                value, valueModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                valueStyle, composer, 0, 0, 65532
            )
            composer.G()
        }
    }
}
