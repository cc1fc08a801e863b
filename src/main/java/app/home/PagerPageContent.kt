package app.home

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.exam.ExamPage
import app.exam.ExamPageFirst

/**
 * Chooses the pager page body by index; pages beyond the first two render nothing.
 */
fun PagerPageContent(
    pagerData: NavHostController,
): @Composable PagerScope.(Int) -> Unit = { index ->
    // Each branch is its own group, so switching pages never reuses another page's slots.
    if (index == 0) {
        ExamPageFirst(pagerData)
    } else if (index == 1) {
        ExamPage(pagerData)
    }
}
