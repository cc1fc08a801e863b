/*
 * An antialiased TextPaint that keeps its density and remembers the last stroke, decoration and
 * shadow it applied. Each setter therefore only does work when the value differs. A null argument
 * leaves the current setting in place. Brush and stroke details go through paintWrapper, which is
 * built around this paint.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import shader.h
import shader.p
import shader.s0_2
import shader.t0_2
import shader.v_2
import shader.x0_2
import wc.W

class StyledTextPaint(
    density: Float
) : TextPaint(Paint.ANTI_ALIAS_FLAG) {

    init {
        this.density = density
    }

    @JvmField
    val paintWrapper = i1.f_2(this)

    @JvmField
    var stroke: k1.g? = null
    @JvmField
    var textDecoration: q2.i_2 = q2.i_2.b
    @JvmField
    var shadow: t0_2 = t0_2.d

    fun applyBrush(
        brush: p?,
        size: Long,
        alpha: Float
    ) {
        val applySolidBrush =
            brush is x0_2 && brush.a != v_2.j

        val applyShaderBrush =
            brush is s0_2 && size != h1.f_2.c

        if (applySolidBrush || applyShaderBrush) {

            // A NaN alpha falls back to paintWrapper.d(). Any other alpha goes through W(0f, 1f)
            // before use.
            val target =
                if (alpha.isNaN()) paintWrapper.d()
                else alpha.W(0f, 1f)

            brush.a(
                target,
                size,
                paintWrapper
            )
        } else if (brush == null) {
            // Only a null brush reaches this point. A non-null brush that fails both checks above
            // changes nothing.
            paintWrapper.i(null)
        }
    }

    fun setStroke(drawStyle: k1.g?) {

        if (drawStyle == null) return

        if (this.stroke != drawStyle) {

            this.stroke = drawStyle

            // For k1.i_2, the paint stops after w(0), and none of the stroke parameters below are
            // set.
            if (drawStyle == k1.i_2) {
                paintWrapper.w(0)
                return
            }

            if (drawStyle is k1.j_2) {

                paintWrapper.w(1)
                paintWrapper.v(drawStyle.a)
                paintWrapper.u(drawStyle.b)
                paintWrapper.t(drawStyle.d)
                paintWrapper.s(drawStyle.c)
                paintWrapper.r(drawStyle.e)
            }
        }
    }

    fun setShadow(shadowSpec: t0_2?) {

        if (shadowSpec == null) return

        if (shadow != shadowSpec) {

            shadow = shadowSpec

            if (shadow == t0_2.d) {
                clearShadowLayer()
            } else {

                setShadowLayer(
                    if (shadow.c == 0f) Float.MIN_VALUE
                    else shadow.c,
                    shadow.b.d(),
                    shadow.b.e(),
                    shadow.a.h()
                )
            }
        }
    }

    fun setTextDecoration(decoration: q2.i_2?) {

        if (decoration == null) return

        if (textDecoration != decoration) {

            textDecoration = decoration

            // (1 or a) == a holds only when bit 1 is set. With a = 3, both underline and
            // strike-through are on. With a = 2, only strike-through is on.
            isUnderlineText =
                (1 or textDecoration.a) ==
                        textDecoration.a

            isStrikeThruText =
                (2 or textDecoration.a) ==
                        textDecoration.a
        }
    }
}
