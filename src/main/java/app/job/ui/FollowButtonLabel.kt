package app.job.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.job.viewmodel.JobCompanyDetailViewModel

/**
 * Label of the follow button; it reflects the follow state of the company detail.
 */
class FollowButtonLabel(private val state: JobCompanyDetailViewModel) {
    @Composable
    operator fun invoke(p1: RowScope) {
        // A null follow means not followed and shows "关注"; any value shows "已关注".
        Text(
            text = if (state.getState().follow == null) "关注" else "已关注",
            fontSize = 10.5.sp
        )
    }
}
