/*
 * Builds the mock-exam button label as one Text: a bold heading line, then the duration, total
 * score and pass score read from the state's curriculumInfo. As a RowScope extension it can only
 * be called inside a Row.
 */
package app.exam.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.exam.question.CLViewState

/** 模拟考试按钮的文字：标题以及考试时长、满分和及格分 */
@Composable
fun RowScope.ExamInfoButtonContent(state: CLViewState) {
    val gradientStyleText = buildAnnotatedString {
        // The span's 16sp bold overrides the 11sp base style for the heading only, and the
        // trailing newline puts the figures on a second line.
        withStyle(style = SpanStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
            append("全真模拟考试\n")
        }
        // For example examDuration 90, examTotalScore 100 and examPassScore 60 fill this line as
        // 总时90分钟，满分100分，60分及格.
        append("总时${state.curriculumInfo?.examDuration}分钟，满分${state.curriculumInfo?.examTotalScore}分，${state.curriculumInfo?.examPassScore}分及格")
    }
    Text(
        text = gradientStyleText,
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        style = TextStyle(
            color = MaterialTheme.colorScheme.background,
            fontSize = 11.sp,
            textAlign = TextAlign.Center
        )
    )
}
