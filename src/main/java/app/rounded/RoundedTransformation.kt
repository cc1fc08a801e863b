/*
 * Resizes a bitmap to a requested size and clips it to a rectangle whose four corners each have
 * their own radius, leaving pixels outside the shape transparent. transform first settles the
 * output size. It then draws the input through a shader whose matrix scales it by the Scale.FILL
 * factor from computeScale and centres it. Finally it fills a rounded path with that shader. Equal
 * radii give equal instances, hash codes and cache keys.
 */
package app.rounded

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import kotlin.math.roundToInt
import util.AppLogger

class RoundedTransformation(
    /** The radius (in pixels) of the top left corner. */
    val topLeftRadius: Float = 0f,

    /** The radius (in pixels) of the top right corner. */
    val topRightRadius: Float = 0f,

    /** The radius (in pixels) of the bottom left corner. */
    val bottomLeftRadius: Float = 0f,

    /** The radius (in pixels) of the bottom right corner. */
    val bottomRightRadius: Float = 0f
) : Transformation {

    init {
        // A negative radius throws IllegalArgumentException at construction.
        require(
            topLeftRadius >= 0 && topRightRadius >= 0 &&
                    bottomLeftRadius >= 0 && bottomRightRadius >= 0
        ) {
            "All radii must be >= 0."
        }
    }

    /**
     * All four radii are in the key, so transformations that differ in any corner are cached
     * apart.
     */
    override val cacheKey = "${RoundedTransformation::class.java.name}-$topLeftRadius,$topRightRadius,$bottomLeftRadius,$bottomRightRadius"

    override fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val dstWidth: Int
        val dstHeight: Int
        val dstWidthParam = size.width
        val dstHeightParam = size.height
        // Size.ORIGINAL keeps the input's dimensions.
        if (size == Size.ORIGINAL) {
            dstWidth = input.width
            dstHeight = input.height
        } else if (dstWidthParam is Dimension.Pixels && dstHeightParam is Dimension.Pixels) {
            dstWidth = dstWidthParam.px
            dstHeight = dstHeightParam.px
        } else {
            // When a side is not in pixels it is passed as Int.MIN_VALUE, and the output keeps the
            // input's aspect ratio. For example, a 200x100 input with a factor of 0.5 becomes
            // 100x50.
            val scale2 = AppLogger.computeScale(
                srcWidth = input.width,
                srcHeight = input.height,
                dstWidth = (dstWidthParam as? Dimension.Pixels)?.px ?: Int.MIN_VALUE,
                dstHeight = (dstHeightParam as? Dimension.Pixels)?.px ?: Int.MIN_VALUE,
                scale = Scale.FILL
            )
            dstWidth = (input.width * scale2).roundToInt()
            dstHeight = (scale2 * input.height).roundToInt()
        }

        // Initialize the output bitmap.
        val output = Bitmap.createBitmap(dstWidth, dstHeight, input.config ?: Bitmap.Config.ARGB_8888)

        // Draw a rounded rect.
        val canvas = Canvas(output)
        // Clears the new bitmap so everything the path does not cover stays transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val matrix = Matrix()
        // The scale is computed again against the final output size, not the requested one.
        val scale2 = AppLogger.computeScale(
            srcWidth = input.width,
            srcHeight = input.height,
            dstWidth = dstWidth,
            dstHeight = dstHeight,
            scale = Scale.FILL).toFloat()
        // This is the size difference after scaling. With scale 1, a 120x100 input in a 100x100
        // output gives dx2 = -20, and halving it shifts by -10 so the overflow is split evenly
        // between the sides.
        val dx2 = dstWidth - scale2 * input.width
        val dy2 = dstHeight - scale2 * input.height
        matrix.setTranslate(dx2 / 2, dy2 / 2)
        // preScale makes scaling apply before the translation, so the centring offset stays in
        // output pixels.
        matrix.preScale(scale2, scale2)

        // CLAMP repeats edge pixels wherever the scaled image falls short of the output.
        val bitmapShader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        bitmapShader.setLocalMatrix(matrix)
        paint.shader = bitmapShader

        // addRoundRect reads x/y radius pairs clockwise from top left, so the bottom right pair
        // comes before the bottom left pair.
        val corners = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        // The path spans the whole output bitmap.
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path()
        path.addRoundRect(rect, corners, Path.Direction.CW)
        canvas.drawPath(path, paint)

        return output
    }

    /**
     * Only the radii take part in equality, matching cacheKey and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RoundedTransformation &&
                topLeftRadius == other.topLeftRadius &&
                topRightRadius == other.topRightRadius &&
                bottomLeftRadius == other.bottomLeftRadius &&
                bottomRightRadius == other.bottomRightRadius
    }

    /**
     * Mixes the radii in the same order equals compares them, using the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        return result
    }
}
