/*
 * Builds a three-column grid of options for the open filter tab. It maps the tab to a field name,
 * takes the options of that field from ResumeOptions.flatOptions, and marks the field's current
 * value as selected. A tap toggles that value in the view model's uiState and then calls
 * onSelected.
 */
package app.job.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.job.viewmodel.JobSearchViewModel
import app.job.viewmodel.ResumeOptions

/**
 * The drop-down options of one search filter tab (0 position, 1 route, 2 ship type, 3 level).
 * Tapping an option selects it, or clears it when it was selected, then calls onSelected.
 */
@Composable
fun FilterOptions(tab: Int, viewModel: JobSearchViewModel, onSelected: () -> Unit) {
    // While the panel closes, tab is already -1 and there is nothing left to show.
    val field = listOf("jobType", "routeType", "shipType", "certLevel").getOrNull(tab) ?: return
    // Only triples whose first element is 3 and whose third element is the field are kept. The
    // second element is both the label shown and the value stored.
    val options = ResumeOptions.flatOptions.filter { it.third == field && it.first == 3 }
    // A snapshot from composition; each click copies from it.
    val state = viewModel.getUiState()
    val current = when (field) {
        "jobType" -> state.jobType
        "routeType" -> state.routeType
        "shipType" -> state.shipType
        else -> state.certLevel
    }
    // Three columns, capped at 300dp tall; longer option lists scroll inside the grid.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .heightIn(max = 300.dp),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Toggle rule: if the current value is "A", tapping "A" stores null and tapping "B" stores
        // "B". Only the field for this tab changes.
        items(options) { option ->
            FilterOptionButton(
                text = option.second,
                selected = current == option.second,
                onClick = {
                    val value = if (current == option.second) null else option.second
                    viewModel.uiState.value = when (field) {
                        "jobType" -> state.copy(jobType = value)
                        "routeType" -> state.copy(routeType = value)
                        "shipType" -> state.copy(shipType = value)
                        else -> state.copy(certLevel = value)
                    }
                    onSelected()
                }
            )
        }
    }
}
