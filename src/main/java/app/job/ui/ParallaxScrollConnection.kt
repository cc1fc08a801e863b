/*
 * Nested scroll connection that adds up the vertical scroll consumed by children and turns it into
 * an alpha from 0 to 1, scaled by the background bitmap's height. It never consumes scroll or
 * fling velocity itself.
 */
package app.job.ui

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.math.abs

class ParallaxScrollConnection(
    private val offset: MutableFloatState,
    private val alpha: MutableFloatState,
    private val drawable: Drawable?
) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // 更新顶部背景视图的偏移量
        offset.floatValue += consumed.y

        // Upward and downward offsets count the same. An offset of -100 over a 400-pixel bitmap
        // gives alpha 0.25.
        val offsetHeight = abs(offset.floatValue)
        // A null or non-bitmap drawable gives 1, so any offset of 1 pixel or more yields full
        // alpha.
        val height = (drawable as? BitmapDrawable)?.bitmap?.height ?: 1
        // 按偏移距离与背景图高度的比例计算透明度
        alpha.floatValue = (offsetHeight / height).coerceIn(0f, 1f)
        println("alpha = ${alpha.floatValue}")
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return Velocity.Zero
    }
}
