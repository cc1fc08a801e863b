/*
 * Lays out a fixed filter section: a section title, a group title and two option buttons, spaced
 * 12dp apart vertically.
 */
package app.job.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val FilterCategoryContent: @Composable () -> Unit = {
    Column {
        FilterSectionTitle(title = "招聘职位")
        Spacer(Modifier.height(12.dp))
        FilterGroupTitle(title = "海乘部")
        Spacer(Modifier.height(12.dp))
        // The selection flags are literals and the click lambdas are empty, so tapping never
        // changes which option shows as selected.
        FilterOptionButton(title = "餐饮类", selected = false) {}
        Spacer(Modifier.height(12.dp))
        FilterOptionButton(title = "娱乐类", selected = true) {}
    }
}
