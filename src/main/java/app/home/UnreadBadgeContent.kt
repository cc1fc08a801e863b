package app.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.screens.BaseViewModel

class UnreadBadgeContent(private val viewModel: BaseViewModel) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            text = viewModel.state.unreadCount.toString(),
            fontSize = 8.sp,
        )
    }
}
