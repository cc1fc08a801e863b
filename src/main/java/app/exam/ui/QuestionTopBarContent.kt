/*
 * Top-bar row content built like ProgressTopBarContent but wired to QuestionEnViewModel. It prints
 * the one-based page number over pagerState.pageCount and adds a 35 dp button that sends
 * QuestionEnAction.Back.
 */
package app.exam.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

class QuestionTopBarContent(
    val pagerState: PagerState,
    val viewModel: QuestionEnViewModel
) : @Composable (RowScope.() -> Unit) {
    @Composable
    override fun invoke(row: RowScope) {
        val currentPage = pagerState.currentPage
        val totalPage = pagerState.pageCount
        // Example: page index 0 of 12 renders "1/12"; the leading number gets its own span style,
        // while the slash and total take the style passed to Text.
        val text = buildAnnotatedString {
            withStyle(style = SpanStyle(color = ComposeColors.current.a)) {
                append((currentPage + 1).toString())
            }
            append("/" + totalPage)
        }
        Text(
            text = text,
            style = ExamStyles.current.n.copy(color = ComposeColors.current.o)
        )
        // Zero padding lets the content fill the 35 dp square.
        TextButton(
            onClick = { viewModel.onAction(QuestionEnAction.Back) },
            modifier = Modifier.size(35.dp),
            contentPadding = PaddingValues(0.dp)
        ) {
            ExamComposable.examScreenContent()
        }
    }
}
