/*
 * Sets each line's ascent-to-descent height to the given height rounded up, scaling the descent by
 * the ratio of new to old height and placing the ascent that far above it.
 */
package span

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.ceil

class FixedLineHeightSpan(private val height: Float) : LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanStartVerticalPosition: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        val lineHeight = fm.descent - fm.ascent
        // A zero or negative current height is left alone, which also avoids dividing by zero.
        if (lineHeight <= 0) {
            return
        }
        // Example: height 20.3 becomes 21; with ascent -16 and descent 4, the descent becomes
        // ceil(4.2) = 5 and the ascent becomes -16.
        val ceilHeight = ceil(height).toInt()
        fm.descent = (ceil(fm.descent.toDouble() * (ceilHeight * 1f / lineHeight))).toInt()
        fm.ascent = fm.descent - ceilHeight
    }
}
