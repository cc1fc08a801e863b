/*
 * A callback taking a Composer that reruns ScreenContent with the captured list state, selected
 * index, enabled flag and click handler.
 */
package app.address

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ScreenContentWrapper(
    private val listState: y.t1_2,
    private val selectedIndex: Int,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val maskFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        // changedFlags has its lowest bit set before it goes through p5.a_2.t, so 4 becomes 5 and
        // 5 stays 5. maskFlags passes through unchanged.
        ScreenContent(listState, selectedIndex, enabled, onClick, composer, p5.a_2.t(changedFlags or 1), maskFlags)
    }
}
