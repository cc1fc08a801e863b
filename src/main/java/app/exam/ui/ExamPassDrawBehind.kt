/*
 * Compares the exam score with the curriculum's pass score to pick one of two optional drawables,
 * then paints it stretched over the whole draw area.
 */
package app.exam.ui

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.exam.question.ExamViewState
import app.graphics.drawDrawable
import kotlin.jvm.functions.Function1

// Draws the pass or fail drawable behind the content, depending on the exam score.
class ExamPassDrawBehind(
    private val examState: ExamViewState,
    private val passedDrawable: Drawable?,
    private val failedDrawable: Drawable?,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // A missing value counts as 0.0, so with neither present 0.0 >= 0.0 passes. A score of
        // 59.5 against 60.0 fails. A null chosen drawable draws nothing.
        val isPass = (examState.examInfo?.score ?: 0.0) >= (examState.curriculumInfo?.examPassScore ?: 0.0)
        val drawable = if (isPass) passedDrawable else failedDrawable
        drawable?.setBounds(0, 0, drawScope.size.width.toInt(), drawScope.size.height.toInt())
        drawable?.let { drawScope.drawDrawable(drawable) }
    }
}
