/*
 * Draws an optional bitmap drawable behind Compose content through the native Android canvas. It
 * fills the full draw width and scales the height by the bitmap's aspect ratio.
 */
package app.job.ui

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

internal class BitmapScaleDrawLambda(val drawable: Drawable?) : Function1<DrawScope, Unit> {
  // 按图片宽高比缩放背景图，宽度铺满绘制区域
  override fun invoke(`$this$onDraw`: DrawScope) {
    if (drawable != null) {
      val height = (drawable as BitmapDrawable).bitmap.height
      val width = drawable.bitmap.width
      // Keeps the aspect ratio. For example, a 1080 by 540 bitmap in a 360-wide area gives 360 *
      // 540 / 1080 = 180.
      val drawableHeight: Float = `$this$onDraw`.size.width * height / width
      drawable.setBounds(
          0,
          0,
          `$this$onDraw`.size.width.toInt(),
          drawableHeight.toInt()
      )
      `$this$onDraw`.drawIntoCanvas { canvas ->
        drawable.draw(canvas.nativeCanvas)
      }
    }
  }
}
