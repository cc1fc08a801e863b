package app.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.screens.CommonViewModel

/**
 * Always shows the count, zero included. Hiding the badge is left to the caller.
 */
class UnreadBadgeContent(private val viewModel: CommonViewModel) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            text = viewModel.getState().msgCount.toString(),
            fontSize = 8.sp,
        )
    }
}
