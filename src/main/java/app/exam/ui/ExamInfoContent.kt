/*
 * Shows exam details from viewModel.curriculumInfo as three lines of text, followed by two
 * full-width buttons. Each button has its own remembered click timestamp, starting at 0L. That
 * timestamp goes into a handler object together with navController, viewModel and enabled, and the
 * second handler also receives expandedState. Button labels are drawn by ExamComposables3, which
 * receives the button's row scope.
 */
package app.exam.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.exam.question.ESViewState
import app.theme.buttonShape
import app.theme.primaryButtonColors
import app.theme.secondaryButtonColors
import app.theme.textPrimary
import com.velbetia.keeper.api.bean.tkn.CurriculumInfo
import androidx.navigation.NavHostController

/**
 * enabled is a plain Boolean fixed at construction, so the handlers only see a changed value when
 * a new ExamInfoContent is created.
 */
class ExamInfoContent(
    val viewModel: ESViewState,
    val navController: NavHostController,
    val enabled: Boolean,
    val expandedState: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .padding(25.dp, 95.dp, 25.dp, 50.dp)
        ) {
            // 从ViewModel获取考试信息
            val curriculumInfo: CurriculumInfo? = viewModel.curriculumInfo
            // Each value falls back when curriculumInfo or the field is null. A null
            // curriculumInfo therefore renders an empty name with 0 questions, 0 minutes and 0
            // scores instead of failing.
            val examName = curriculumInfo?.examName ?: ""
            val questionCount = curriculumInfo?.examQuestionCount ?: 0
            val duration = curriculumInfo?.examDuration ?: 0
            // Both scores are converted with toInt() before they are inserted into the text.
            val passScore = curriculumInfo?.examPassScore?.toInt() ?: 0
            val totalScore = curriculumInfo?.examTotalScore?.toInt() ?: 0

            // The three lines are joined with newlines into one Text, and the fixed 32sp
            // lineHeight sets the gap between them.
            Text(
                text = "考试名称: $examName\n" +
                        "考试规则: ${questionCount}题，$duration" + "分钟\n" +
                        "考试标准: ${passScore}分及格（满分${totalScore}分）",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 32.sp
                )
            )
            Spacer(modifier = Modifier.size(53.dp))

            // Remembered, so the timestamp outlives recomposition even though a new
            // ExamDetailTracker2 is created each time.
            val fullExamLastClickTime = remember { mutableLongStateOf(0L) }
            Button(
                onClick = ExamDetailTracker2(fullExamLastClickTime, navController, viewModel, enabled),
                modifier = Modifier.fillMaxWidth().height(45.dp),
                shape = MaterialTheme.shapes.buttonShape,
                colors = primaryButtonColors()
            ) {
                ExamComposables3.fullOnlineButton(this)
            }
            Spacer(modifier = Modifier.size(15.dp))

            // A separate timestamp, so clicking one button never throttles the other.
            val priorityLastClickTime = remember { mutableLongStateOf(0L) }
            Button(
                onClick = ExamVipCheck(priorityLastClickTime, navController, viewModel, enabled, expandedState),
                modifier = Modifier.fillMaxWidth().height(45.dp),
                shape = MaterialTheme.shapes.buttonShape,
                colors = secondaryButtonColors()
            ) {
                ExamComposables3.priorityUnansweredButton(this)
            }
        }
    }
}
