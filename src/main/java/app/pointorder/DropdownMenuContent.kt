/*
 * Builds the rows of a filter dropdown from the sign view model's state. Each filter becomes one
 * menu item showing its label. The item at selectedFilterIndex gets the tertiary background and
 * the others get the plain background. Rows are separated by dividers. Tapping a row passes its
 * index to a RefreshIntegralAction.
 */
package app.pointorder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.integral.IntegralSignViewModel
import app.theme.AppColors

/**
 * 下拉菜单内容
 */
class DropdownMenuContent(
    private val viewModel: IntegralSignViewModel
) : @Composable (ColumnScope) -> Unit {

    /**
     * Compose entry point for the menu column; the scope is passed in by the caller and not used
     * here.
     */
    @Composable
    override fun invoke(
        columnScope: ColumnScope
    ) {
        val items = viewModel.state.value.filters

        items.forEachIndexed { index, item ->

            val background = if (viewModel.state.value.selectedFilterIndex == index) {
                MaterialTheme.colorScheme.tertiary
            } else {
                MaterialTheme.colorScheme.background
            }

            val modifier = Modifier
                .background(background)
                .fillMaxWidth()

            val textColor = AppColors.menuItemTextColor(MaterialTheme.colorScheme)

            val colors = MenuDefaults.itemColors(
                textColor = textColor
            )

            val text: @Composable () -> Unit = { Text(item.label) }

            DropdownMenuItem(
                text = text,
                onClick = remember(viewModel, index) { RefreshIntegralAction(viewModel = viewModel, index) },
                modifier = modifier,
                colors = colors,
                contentPadding = PaddingValues(horizontal = 8.dp)
            )
            // Dividers go only between rows. With 3 filters they follow indices 0 and 1, and none
            // follows 2. The size is read again from state, not taken from items.
            if (index < viewModel.state.value.filters.size - 1) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = AppColors.dividerColor(MaterialTheme.colorScheme)
                )
            }
        }
    }
}
