/*
 * Renders one filter chip from a field triple, where the second element is the option value and
 * the third names its filter category. The chip writes its measured height into the given state
 * and forwards clicks to the view model.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import app.job.viewmodel.JobFilterViewModel

@Composable
private fun LazyItemScope.JobFieldItem(
    field: Triple<Int, String, String>,
    jobInfo: JobFilterViewModel,
    itemHeight: MutableIntState
){
    // The label keeps only the text after the first hyphen, e.g. "Type-Coastal" shows "Coastal",
    // and a value with no hyphen shows whole. Selection compares the full value with the stored
    // filter for that category, and an unknown category is never selected.
    JobFilterChip(
        modifier=Modifier.onSizeChanged(remember { { size: IntSize -> itemHeight.intValue = size.height } }),
        text = field.second.substringAfter("-").trim(),
        selected= when(field.third){
                    "routeType"-> jobInfo.filterState.routeType==field.second
                    "shipType"-> jobInfo.filterState.shipType==field.second
                    "specialCert"-> jobInfo.filterState.specialCert==field.second
                    "certLevel"-> jobInfo.filterState.certLevel==field.second
                    "jobType"-> jobInfo.filterState.jobType==field.second
                    else -> false
                },
        onClick=remember(field, jobInfo) { { jobInfo.onFilterSelected(field) } }
    )
}
