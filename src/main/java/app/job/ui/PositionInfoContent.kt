/*
 * Binds a position, its selected flag, its click handler and its view model into a parameterless
 * composable that renders PositionItem.
 */
package app.job.ui

import androidx.compose.runtime.Composable
import app.job.viewmodel.JobCompanyDetailViewModel
import com.velbetia.keeper.api.bean.job.PositionInfo

fun PositionInfoContent(
    selected: Boolean,
    position: PositionInfo,
    onClick: (PositionInfo) -> Unit,
    viewModel: JobCompanyDetailViewModel
): @Composable () -> Unit {
    return {
        PositionItem(selected, position, onClick, viewModel)
    }
}
