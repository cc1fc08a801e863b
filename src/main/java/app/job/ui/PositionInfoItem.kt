/*
 * Returns a lazy-list item that shows JobPositionCard for one position. Clicks go to
 * PositionClickHandler with navController. The favorite callback stores an index through
 * IndexChangeHandler. It is remembered per viewModel, so recompositions reuse one function until
 * the view model changes.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.job.viewmodel.JobListViewModel
import com.velbetia.keeper.api.bean.job.PositionInfo

fun PositionInfoItem(
    itemData: PositionInfo,
    viewModel: JobListViewModel,
    navController: NavController
): @Composable LazyItemScope.() -> Unit = {
    JobPositionCard(
        position = itemData,
        onClick = PositionClickHandler(navController),
        onFavoriteClick = remember(viewModel) { IndexChangeHandler(viewModel) }
    )
}
