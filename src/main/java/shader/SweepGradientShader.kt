/*
 * Builds an Android SweepGradient for a given size from a packed center offset and a list of
 * colors, resolving the center only when the shader is created. A center equal to
 * Offset.Unspecified uses AppLogger.center(size). An infinite coordinate takes the width or height
 * of the size on that axis. Equality, hashing and the text form all use the center, the colors and
 * the stops.
 */
package shader

import android.graphics.Shader
import android.graphics.SweepGradient
import geometry.Offset
import geometry.Size
import app.support.AppHelpers
import util.AppLogger

/**
 * 创建一个圆锥扫描渐变，沿着一圈颜色
 */
 class SweepGradientShader(val center: Long, val colors: List<Color>) : ShaderFactory() {
    /**
     * No constructor sets stops, so makeStops receives null.
     */
    val stops: List<Float>? = null

    override fun createShader(size: Long): Shader {
        val centerValue = center
        val offsetFromOrigin =
            if (centerValue == Offset.Unspecified) {
                AppLogger.center(size)
            } else {
                AppHelpers.offset(
                    if (Offset.getX(centerValue) == Float.POSITIVE_INFINITY)
                        Size.getWidth(size)
                    else Offset.getX(centerValue),
                    if (Offset.getY(centerValue) == Float.POSITIVE_INFINITY)
                        Size.getHeight(size)
                    else Offset.getY(centerValue)
                )
            }
        val colorList = colors
        val localStops = stops
        // The colors and stops are checked before any arrays are built from them.
        GradientUtils.checkColorStops(colorList, localStops)

        // The same count goes to makeColors and makeStops, so both arrays are sized from one
        // value.
        val colorArray = GradientUtils.countColors(colorList)
        return SweepGradient(
            Offset.getX(offsetFromOrigin),
            Offset.getY(offsetFromOrigin),
            GradientUtils.makeColors(colorArray, colorList),
            GradientUtils.makeStops(localStops, colorList, colorArray)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SweepGradientShader) {
            return false
        }
        val otherShader = other

        // The packed centers are compared through Offset.areEqual, not directly.
        if (!Offset.areEqual(center, otherShader.center)) return false
        if (colors != otherShader.colors) return false
        if (stops != otherShader.stops) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a factor of 31, and null stops contribute 0.
        var result = Offset.hash(center)
        result = 31 * result + colors.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val centerValue = center
        // An unspecified center is left out of the text entirely.
        val centerString =
            if (AppHelpers.isSpecified(centerValue)) "center=${(Offset.describe(centerValue))}, " else ""
        return "SweepGradient(" + centerString + "colors=$colors, stops=$stops)"
    }
}
