/*
 * Shows RecordPage on page 0, and ExchangePage with a navigation click handler on any other page.
 */
package app.pointorder

import androidx.compose.runtime.Composable

@Composable
fun PagerPageContent(page: Int, navController: x4.i_2) {
    if (page == 0) {
        RecordPage()
    } else {
        ExchangePage(navController, onItemClick = ExchangePageItemClick(navController))
    }
}
