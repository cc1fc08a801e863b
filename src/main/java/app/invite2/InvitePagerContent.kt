/*
 * Picks the body of an invite pager page: page 0 shows the summary with its refresh and
 * NavigateUpAction handlers, and every other page shows the record list with the records refresh
 * and load-more actions.
 */
package app.invite2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.invite.RecordsViewModel
import app.ui.RefreshBox

@Composable
fun InvitePagerContent(
    page: Int,
    viewModel: RecordsViewModel,
) {
    if (page == 0) {
        RefreshBox(
            onRefresh = remember(viewModel) { RefreshAction(viewModel) },
            onLoadMore = remember(viewModel) { NavigateUpAction(viewModel) },
        ) {
            InviteSummaryProvider(viewModel)
        }
    } else {
        RefreshBox(
            onRefresh = remember(viewModel) { RecordsRefreshAction(viewModel) },
            onLoadMore = remember(viewModel) { RecordsLoadMoreAction(viewModel) },
        ) {
            InviteListContent(viewModel)
        }
    }
}
