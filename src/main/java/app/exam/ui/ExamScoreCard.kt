/*
 * Renders the exam result screen in three parts: a 185 dp score badge, a retry button between two
 * dividers, and a row of two action buttons. ESViewState supplies both the exam score and the
 * curriculum's pass and total marks. The score colour, the verdict text and
 * ScoreBackgroundDrawer's image choice all use the same test, score >= pass mark, with 0.0 as the
 * default for each. Each bottom button has its own remembered last-click time. That time is handed
 * to its click action along with the navigator, examState, the English flag and the shared
 * expanded state.
 */
package app.exam.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.exam.question.ESViewState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.navigation.NavHostController
import app.theme.borderedButtonColors
import app.theme.buttonShape
import app.theme.dividerColor
import app.theme.endButtonColors
import app.theme.failedScoreColor
import app.theme.secondaryTextColor
import app.theme.startButtonColors

/**
 * leftIcon is drawn behind a score that reaches the pass mark and rightIcon behind one that does
 * not. expanded is passed to both bottom buttons' click actions.
 */
class ExamScoreCard(
    private val examState: ESViewState,
    private val leftIcon: Drawable,
    private val rightIcon: Drawable,
    private val navigator: NavHostController,
    private val isEnglish: Boolean,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 60.dp, end = 20.dp, bottom = 50.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Score area: the background is drawn behind, score and result are stacked on top
            Column(
                modifier = Modifier
                    .size(185.dp)
                    .drawBehind(ScoreBackgroundDrawer(examState, leftIcon, rightIcon)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The top spacer pushes the score down inside the drawn badge background.
                Spacer(modifier = Modifier.size(30.dp))
                val examInfo = examState.examInfo
                // The score is the number followed by a 分 suffix in a smaller 15 sp span. For
                // example, 85.0 shows as 85.0 with 分, and a null examInfo shows 0.0.
                val scoreText = buildAnnotatedString {
                    append((examInfo?.score ?: 0.0).toString())
                    withStyle(SpanStyle(fontSize = 15.sp, fontWeight = FontWeight.W500)) {
                        append("分")
                    }
                }
                // This repeats the null default used for the text, so the colour and verdict test
                // the same value that is displayed.
                val score = examInfo?.score ?: 0.0
                val curriculumInfo = examState.curriculumInfo
                val passScore = curriculumInfo?.examPassScore ?: 0.0
                // Equality counts as a pass. With passScore 60.0, a score of 60.0 gets the primary
                // colour and 59.5 gets failedScoreColor. With no curriculumInfo the pass mark is
                // 0.0, so any non-negative score passes.
                val scoreColor = if (score >= passScore) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.failedScoreColor
                }
                Text(
                    text = scoreText,
                    style = TextStyle(color = scoreColor, fontSize = 32.sp, fontWeight = FontWeight.W800)
                )
                Spacer(modifier = Modifier.size(0.dp))
                // The verdict uses the same >= comparison as the colour, so the two always match.
                val text2 = if (score >= passScore) "合格" else "不合格"
                Text(
                    text = text2,
                    style = TextStyle(color = MaterialTheme.colorScheme.secondaryTextColor, fontSize = 14.sp)
                )
                // The weighted spacer takes whatever height remains in the 185 dp box, pushing the
                // full-mark line toward the bottom of the badge.
                Spacer(modifier = Modifier.weight(1f))
                // The total mark is converted with toInt for display. It defaults to 100 when
                // curriculumInfo or its total is null.
                val totalScore = curriculumInfo?.examTotalScore?.toInt() ?: 100
                val text3 = "（满分" + totalScore + "分）"
                Text(
                    text = text3,
                    style = TextStyle(color = MaterialTheme.colorScheme.background, fontSize = 16.sp)
                )
                Spacer(modifier = Modifier.size(35.dp))
            }
            Spacer(modifier = Modifier.size(30.dp))

            // The two dividers have equal weight, so the fixed 125 by 35 dp retry button stays
            // centred between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HorizontalDivider(
                    modifier = Modifier.weight(1f),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.dividerColor
                )
                // The click goes to ExamDetailTrackAction with the same examState and language
                // flag. The label comes from ExamSlots.RetryLabelSlot.
                OutlinedButton(
                    onClick = ExamDetailTrackAction(navigator, examState, isEnglish),
                    modifier = Modifier
                        .padding(horizontal = 0.dp)
                        .size(125.dp, 35.dp),
                    shape = MaterialTheme.shapes.buttonShape,
                    colors = borderedButtonColors(),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.dividerColor),
                    content = ExamSlots.RetryLabelSlot
                )
                HorizontalDivider(
                    modifier = Modifier.weight(1f),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.dividerColor
                )
            }
            Spacer(modifier = Modifier.size(20.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // Each button keeps its own last click time for throttling
                val startClickTime = remember { mutableLongStateOf(0L) }
                // Both bottom buttons have weight 1f, so they split the row width equally around
                // the 10 dp spacer.
                Button(
                    onClick = ExamDetailClickAction(startClickTime, navigator, examState, isEnglish, expanded),
                    modifier = Modifier
                        .weight(1f)
                        .height(45.dp),
                    shape = MaterialTheme.shapes.buttonShape,
                    colors = startButtonColors(),
                    content = ExamSlots.WrongQuestionsLabelSlot
                )
                Spacer(modifier = Modifier.size(10.dp))
                // This time is remembered separately from startClickTime, so a click on one button
                // does not delay the other.
                val endClickTime = remember { mutableLongStateOf(0L) }
                Button(
                    onClick = ExamDetailClickAction2(endClickTime, navigator, examState, isEnglish, expanded),
                    modifier = Modifier
                        .weight(1f)
                        .height(45.dp),
                    shape = MaterialTheme.shapes.buttonShape,
                    colors = endButtonColors(),
                    content = ExamSlots.ReviewLabelSlot
                )
            }
        }
    }
}

/** Draws the pass image behind the score when it reaches the pass mark, else the fail image. */
private class ScoreBackgroundDrawer(
    private val examState: ESViewState,
    private val passIcon: Drawable,
    private val failIcon: Drawable,
) : (DrawScope) -> Unit {
    /**
     * The same null defaults as in the composable apply here: a missing score or pass mark counts
     * as 0.0. Bounds are reset to the full draw area on every draw, so the image stretches to fill
     * the badge.
     */
    override fun invoke(drawScope: DrawScope) {
        val score = examState.examInfo?.score ?: 0.0
        val icon = if (score >= (examState.curriculumInfo?.examPassScore ?: 0.0)) passIcon else failIcon
        icon.setBounds(0, 0, drawScope.size.width.toInt(), drawScope.size.height.toInt())
        // The platform Drawable is drawn onto the underlying Android canvas, which DrawScope
        // exposes through drawIntoCanvas.
        drawScope.drawIntoCanvas { icon.draw(it.nativeCanvas) }
    }
}
