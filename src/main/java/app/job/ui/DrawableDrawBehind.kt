/*
 * Draws an optional Drawable stretched over the whole draw area, for use wherever a DrawScope
 * callback is expected.
 */
package app.job.ui

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.graphics.drawDrawable

/**
 * Drawable 绘制函数类，使用给定的Drawable在背景上绘制。
 */
class DrawableDrawBehind(
    private val d: Drawable?
) : Function1<DrawScope, Unit> {

    // 每次绘制时依据当前尺寸设定Drawable边界并绘制
    override fun invoke(scope: DrawScope) {
        // 若Drawable为null则不需要进行任何绘制操作
        d?.apply {
            // Bounds are reset on every call so the Drawable follows size changes; fractional
            // sizes are truncated, e.g. 100.7 becomes 100.
            setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
            drawDrawable(scope, this)
        }
    }
}
