/*
 * Adds no leading margin and only shifts the canvas sideways when an ellipsized last line is
 * drawn. The shift is the sum of the start and end values from EllipsisOffsets.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * 最后一行被省略时，按省略号两侧的偏移量平移画布
 */
class EllipsisMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        direction: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Without a layout or a paint, nothing is measured or shifted.
        if (layout == null || paint == null) {
            return
        }

        val line = layout.getLineForOffset(start)
        // Lines other than the last, and a last line with no ellipsis, leave the canvas untouched.
        if (line != layout.lineCount - 1 || layout.getEllipsisCount(line) <= 0) {
            return
        }

        val start = EllipsisOffsets.start(layout, line, paint)
        val end = EllipsisOffsets.end(layout, line, paint)
        val offsetX = (start + end)
        // A zero sum skips the translate call.
        if (offsetX != 0f) {
            canvas!!.translate(offsetX, 0f)
        }
    }
}
