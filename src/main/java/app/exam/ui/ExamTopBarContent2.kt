/*
 * Top-bar row content for the exam pager. It shows the current page number, counted from one and
 * highlighted, followed by the total page count. Next to it is a small button that sends the Back
 * action to the view model.
 */
package app.exam.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.exam.question.QuestionViewModel

@Composable
fun RowScope.ExamTopBarContent2(pagerState: PagerState, viewModel: QuestionViewModel) {
    // Current page number highlighted, followed by "/pageCount"
    val title = buildAnnotatedString {
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
            // currentPage counts from zero, so page 0 of 10 reads "1/10".
            append((pagerState.currentPage + 1).toString())
        }
        append("/" + pagerState.pageCount)
    }
    // The primary-colour span overrides the onBackground style colour only for the page number.
    Text(text = title, style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.onBackground))
    // The button is fixed at 35 dp square with zero content padding, and its content comes from a
    // shared singleton.
    TextButton(
        onClick = BackNavigationAction(viewModel),
        modifier = Modifier.size(35.dp),
        contentPadding = PaddingValues(0.dp),
        content = TopBarSingletons.actionContent
    )
}
