package app.exam.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.exam.question.QuestionRelateState

/**
 * Pager page that shows the HTML content of the current item in a scrollable box.
 */
class QuestionPagerPage(
    private val uiState: QuestionRelateState,
    private val pagerState: PagerState,
) {
    /**
     * Shows the HTML content of the item for the given page argument.
     */
    @Composable
    operator fun invoke(
        pagerScope: androidx.compose.foundation.pager.PagerScope,
        page: Int,
    ) {
        Box(
            Modifier.fillMaxSize().padding(horizontal = 20.dp).verticalScroll(rememberScrollState()),
        ) {
            // Indexes items by page, which throws if items has fewer entries than the pager
            // has pages.
            uiState.items[page].content.htmlContent(uiState.fontScale)
        }
    }
}
