/*
 * Draws a loading ring: a full circle stroked with a sweep gradient that fades one colour from
 * opaque to transparent, turned about the canvas centre by the animated angle in degrees.
 */
package app.dialog

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp

/**
 * 绘制旋转渐变环
 *
 * @param animatedProgress 动画旋转角度
 */
class ProgressRingDraw2(val animatedProgress: State<Float>) : (DrawScope) -> Unit {
    override fun invoke(canvasScope: DrawScope) {
        with(canvasScope) {
            val progress = animatedProgress.value
            // Converted with the scope's density so the stroke stays 3.5 dp wide on any screen.
            val strokeWidth = 3.5.dp.toPx()

            val gradientColors = listOf(
                Color(0xFF4F8BFF),
                Color(0x004F8BFF)
            )

            // 以中心为轴按动画角度旋转后绘制渐变圆环
            rotate(progress) {
                // The gradient starts at 0° along the arc, so the rotation moves where the ring
                // fades out.
                drawArc(
                    brush = Brush.sweepGradient(gradientColors),
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
            }
        }
    }
}
