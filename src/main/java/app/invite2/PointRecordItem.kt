/*
 * Draws one row of the points list for the record at index: three weighted text cells followed by
 * PwdPageKt.ItemDivider. The flags word carries change bits for the item scope and the index. When
 * those bits and composer.t() allow it, the body is skipped after composer.w(). Otherwise the row
 * is laid out with androidx.compose.foundation.layout helpers. The cell strings come from the
 * record, and each cell picks its colour by column position.
 */
package app.invite2

import a0.q0_2
import app.settings.PwdPageKt
import app.theme.ThemeColors
import com.velbetia.keeper.api.bean.point.PointRecord
import kotlin.Function4
import o0.e4_2
import q0.t2_2
import y.s1_2

class PointRecordItem(val items: List<PointRecord>) : Function4<z.b_2, Int, q0.j_2, Int, Unit> {
    override fun invoke(
        itemScope: z.b_2,
        index: Int,
        composer: q0.j_2,
        flags: Int
    ) {
        val currentComposer: q0.j_2
        var flags: Int = flags
        // Worked case for the skip test below: scope bit 2 plus index bit 16 plus an incoming 128
        // gives 146 under mask 0x2db (731). A 4 from composer.I or a 32 from composer.i leaves bit
        // 2 or 16 unset, so the row is rebuilt. Incoming bits 1, 8, 64 and 512 must also be clear.
        if ((flags and 0xe) == 0) {
            flags = (if (composer.I(itemScope)) 4 else 2) or flags
        }
        if ((flags and 0x70) == 0) {
            flags = flags or (if (composer.i(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed
        if ((flags and 0x2db) == 146 && composer.t()) {
            composer.w()
            currentComposer = composer
        } else {
            // items[index] stays in range because PointListContent passes records.size as the
            // count and this same list; a larger count would throw IndexOutOfBoundsException.
            val record = items[index]
            composer.e(-1815236892)
            val fillModifier = androidx.compose.foundation.layout.f_2.g(androidx.compose.ui.d_2.a_2.b)
            val rowModifier = androidx.compose.foundation.layout.f_2.h(fillModifier, 38)
            val verticalAlignment = c1.b_2.a_2.k
            val arrangement = y.d_2.h
            composer.e(693286680)
            val rowPolicy = s1_2.a(arrangement, verticalAlignment, composer)
            composer.e(-1323940314)
            val compositeKey = composer.D()
            val localMap = composer.z()
            val nodeFactory = x1.e_2.a_2.b_5
            val materializer = v1.r_2.b(rowModifier)
            if (composer.v() !is q0.d_2) c0.r_2.X()
            composer.s()
            if (composer.m()) {
                composer.x(nodeFactory)
            } else {
                composer.A()
            }
            c0.r_2.k0(composer, rowPolicy, x1.e_2.a_2.f)
            c0.r_2.k0(composer, localMap, x1.e_2.a_2.e_4)
            val compositeKeySetter = x1.e_2.a_2.g
            if (composer.m() || !qc.j_2.a(composer.f(), compositeKey)) {
                androidx.activity.c0_2.i(compositeKey, composer, compositeKey, compositeKeySetter)
            }
            q0_2.f(0, materializer, t2_2(composer), composer, 2058660585)
            // Nickname, registration date and gained points
            val strings: Array<String> = arrayOf(record.getDownUserNickname().toString(), record.getDownUserRegisterTime()?.let {
                hf.o_2.R0(
                    it, "T"
                )
            } ?: "", "+" + record.getInOutPoint())
            // Inside the loop, index is the column position 0 to 2 and shadows the item index
            // parameter. strings[0] is the nickname, [1] the date and [2] the points.
            for ((index, text2) in strings.withIndex()) {
                var contentScale: k2.q_2 = k2.q_2.e
                // The weight is the constant 1.0, so this check always passes.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // Every cell gets the same weight of 1.0, so the three texts share the row width
                // equally.
                val weightModifier = androidx.compose.foundation.layout.LayoutWeightElement(true, 1.0f)
                val fontSize = q1.c_2.B(12)
                // Column 1 uses ThemeColors.textSecondary and column 2 uses colorScheme.a. Column
                // 0, the only other position, falls to else and uses ThemeColors.textPrimary.
                val textColor = when (index) {
                    1 -> {
                        composer.e(1224892220)
                        val colorScheme = composer.u(o0.c0_2.a_5) as o0.b0_2
                        val color = ThemeColors.textSecondary(colorScheme).also { composer.G() }
                        color
                    }
                    2 -> {
                        composer.e(1224895671)
                        val colorScheme = composer.u(o0.c0_2.a_5) as o0.b0_2
                        val color = colorScheme.a.also { composer.G() }
                        color
                    }
                    else -> {
                        composer.e(1224899067)
                        val colorScheme = composer.u(o0.c0_2.a_5) as o0.b0_2
                        val color = ThemeColors.textPrimary(colorScheme).also { composer.G() }
                        color
                    }
                }
                val textAlign = q2.h_2(3)
                e4_2.b(text2, weightModifier, textColor, fontSize, null, contentScale, null, 0L, null, textAlign, 0L, 2, false, 0, 0, null, null, composer, 199680, 48, 128464)
            }
            currentComposer = composer
            currentComposer.G()
            currentComposer.H()
            currentComposer.G()
            currentComposer.G()
            // ItemDivider is called once per record, after all three cells are emitted.
            PwdPageKt.ItemDivider(null, currentComposer, 0, 1)
            currentComposer.G()
        }
        return
    }
}
