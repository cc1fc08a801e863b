/*
 * Top-bar row content that shows the current pager position as a one-based count over the page
 * total, followed by a 35 dp button that sends ExamPaperViewModel.Back to progressState. Because
 * pagerState is read during composition, the counter recomposes as the pager moves.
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

class ProgressTopBarContent(
    val pagerState: PagerState,
    val progressState: ExamPaperViewModel
) : @Composable (RowScope.() -> Unit) {
    @Composable
    override fun invoke(row: RowScope) {
        val currentPage = pagerState.currentPage
        val totalPage = pagerState.pageCount
        // Example: on the third of 20 pages, currentPage is 2, giving "3/20"; only the "3" gets
        // its own span color, and the rest uses the Text style.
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
        // Zero content padding lets the icon use the whole 35 dp square.
        TextButton(
            onClick = { progressState.onAction(ExamPaperViewModel.Back) },
            modifier = Modifier.size(35.dp),
            contentPadding = PaddingValues(0.dp)
        ) {
            ExamComposable.answerSheetIcon()
        }
    }
}
