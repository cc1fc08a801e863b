package app.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.theme.hintTextColor
import app.theme.defaultSize
import kotlin.jvm.internal.Lambda

/**
 * Footer item for a lazy list that shows either a loading message or an all-loaded message in a 45
 * dp high full-width box.
 */
class LoadMoreFooter(
    private val loading: Boolean
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, index: Int) {
        // Skips recomposition only when the changed bits say nothing changed and the composer
        // allows skipping.
        if ((index and 81) != 16 || !composer.skipping) {
            val heightDp = androidx.compose.foundation.layout.f_2.h(
                androidx.compose.foundation.layout.f_2.g(Modifier),
                45f
            )
            val arrangement = androidx.activity.c0_2.h(
                composer, 733328855, c1.b_2.a_2.e, false, composer, -1323940314
            )
            val currentCompositeKeyHash = composer.compoundKeyHash
            val density = composer.currentCompositionLocalMap
            val applyCallback = x1.e_2.a_2.b_5
            val materializer = v1.r_2.b(heightDp)
            if (composer.applier !is Applier<*>) {
                c0.r_2.X()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applyCallback)
            } else {
                composer.useNode()
            }
            c0.r_2.k0(composer, arrangement, x1.e_2.a_2.f)
            c0.r_2.k0(composer, density, x1.e_2.a_2.e_4)
            val setCompositeKeyHash = x1.e_2.a_2.g
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                androidx.activity.c0_2.i(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            a0.q0_2.f(0, materializer, SkippableUpdater<x1.e_2>(composer), composer, 2058660585)
            // The text depends only on the loading flag, so callers must pass false once the last
            // page has loaded to show the finished message.
            val otherText = if (loading) "加载中..." else "已经加载全部"
            val fontSize = 14.sp
            val fontWeight = defaultSize
            val textColor = hintTextColor(composer.consume(o0.c0_2.a_5))
            o0.e4_2.b(
                otherText,
                null,
                textColor,
                fontSize,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199680,
                0,
                131026
            )
            // Closes the groups and node opened above; the start and end calls must stay balanced.
            androidx.activity.i_2.h(composer)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
