/*
 * Builds the top bar's title slot. It is called with the bar's row scope, a composer and an int,
 * none of which the body reads, and picks its content from isStudyMode alone. In study mode it
 * draws two adjoining labels whose colors follow examState.isPracticeMode. Their clicks reach
 * viewModel through SelectPracticeMode and SelectReciteMode. Otherwise it shows title.
 */
package app.exam.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.exam.question.ExamQuestionViewModel
import app.exam.question.QuestionModeState
import app.theme.modeUnselectedBackground
import app.theme.modeUnselectedText
import app.theme.titleText

// Top bar title: a practice/recite mode switch in study mode, the plain title otherwise
class ExamTopBarContent(
    val isStudyMode: Boolean,
    val title: String,
    val examState: QuestionModeState,
    val viewModel: ExamQuestionViewModel
) : Function3<RowScope, Composer?, Int, Unit> {


    override fun invoke(topAppBarScope: RowScope, composer: Composer?, i: Int) {
        if (isStudyMode) {
            Row(modifier = Modifier.wrapContentWidth()) {
                // This one flag sets all four colors, so only one label has the primary background
                // at a time: the first while practice mode is on, the second otherwise.
                val isPracticeMode = examState.isPracticeMode
                val practiceBackground = if (isPracticeMode) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.modeUnselectedBackground
                }
                // Only the outer corners are rounded, the first label's start corners and the
                // second's end corners, so the two read as one segmented control.
                val corner = 4.dp
                // Background and the composed click come before padding, so both the color and the
                // click area cover the padded area too.
                val practiceModifier = Modifier
                    .background(practiceBackground, RoundedCornerShape(topStart = corner, bottomStart = corner))
                    .composed(factory = SelectPracticeMode(viewModel))
                    .padding(horizontal = 6.dp, vertical = 5.dp)
                val practiceText = if (isPracticeMode) {
                    MaterialTheme.colorScheme.background
                } else {
                    MaterialTheme.colorScheme.modeUnselectedText
                }
                Text(
                    "\u7ec3\u4e60\u6a21\u5f0f",
                    practiceModifier,
                    practiceText,
                    style = MaterialTheme.typography.labelMedium
                )
                val reciteBackground = if (isPracticeMode) {
                    MaterialTheme.colorScheme.modeUnselectedBackground
                } else {
                    MaterialTheme.colorScheme.primary
                }
                val reciteModifier = Modifier
                    .background(reciteBackground, RoundedCornerShape(topEnd = corner, bottomEnd = corner))
                    .composed(factory = SelectReciteMode(viewModel))
                    .padding(horizontal = 7.dp, vertical = 5.dp)
                val reciteText = if (isPracticeMode) {
                    MaterialTheme.colorScheme.modeUnselectedText
                } else {
                    MaterialTheme.colorScheme.background
                }
                Text(
                    "\u80cc\u9898\u6a21\u5f0f",
                    reciteModifier,
                    reciteText,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        } else {
            // Cuts a long title to one line ending in an ellipsis.
            Text(
                title,
                color = MaterialTheme.colorScheme.titleText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
