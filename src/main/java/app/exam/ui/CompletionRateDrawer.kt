/*
 * Draws the node's own content first, then a bar over it from the top-left corner at full height.
 * The bar's width is the user's completion rate times the node width.
 */
package app.exam.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.exam.question.QSViewState

class CompletionRateDrawer(
    private val rateSource: QSViewState,
    private val progressBrush: Brush,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        // For example, a rate of 0.25 on a 400px-wide node gives a 100px bar. A missing rate
        // becomes 0f, so the bar has zero width.
        val progressWidth = drawScope.size.width *
                (rateSource.curriculumInfo?.userCompleteRate?.toFloat() ?: 0f)
        drawScope.drawRect(
            brush = progressBrush,
            size = Size(progressWidth, drawScope.size.height)
        )
    }
}
