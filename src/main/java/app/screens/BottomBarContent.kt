package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Bottom bar body: one item per tab, marking the selected one.
 */
@Composable
fun RowScope.BottomBarContent(
    viewModel: MainViewModel
) {
    for ((index, item) in navItems.withIndex()) {
        // Exactly one item is selected when selectedTab is a valid index; otherwise none
        // is.
        item.isSelected = viewModel.currentState.selectTabIndex == index
        // Reuse the remembered click action unless the view model or the index changed
        val invoke: () -> Unit = remember(viewModel, index) { TabSelectAction(viewModel, index) }
        navigationItem(item, invoke)
    }
}
