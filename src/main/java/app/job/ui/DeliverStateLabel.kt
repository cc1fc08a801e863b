package app.job.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.job.viewmodel.JobPostDetailViewModel
import com.velbetia.keeper.api.bean.user.DeliverInfo

/**
 * Only uiState.deliverInfo.state equal to 1 counts as delivered; a null info or any other state
 * shows the apply label.
 */
class DeliverStateLabel(private val state: JobPostDetailViewModel) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val info: DeliverInfo? = state.uiState.deliverInfo
        val delivered = info != null && info.state == 1
        Text(
            text = if (delivered) "已投递" else "投递简历", fontSize = 16.sp
        )
    }
}
