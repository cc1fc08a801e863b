/*
 * Nested-scroll listener that adds the vertical distance its children consume to offset. All four
 * callbacks return zero, so it never takes any scroll or fling and the scrolling passes through
 * unchanged.
 */
package app.pointorder

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ScrollFlingConnection(
    private val offset: MutableFloatState
) : NestedScrollConnection {

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset = Offset.Zero

    // 累加子布局已消费的纵向滚动距离
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // For example, two post-scrolls that consume y of -30 and -20 lower offset by 50.
        offset.floatValue += consumed.y
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity.Zero
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        return Velocity.Zero
    }
}
