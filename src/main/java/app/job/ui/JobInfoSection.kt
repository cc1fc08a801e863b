/*
 * Shows a banner row of four labelled facts about a job post: boarding place, boarding date,
 * contract period and application deadline. The values are read from the detail view model's UI
 * state. Missing values fall back to fixed placeholder text, so the row still renders before the
 * detail has loaded. Columns share the width by weight and are separated by small dots.
 */
package app.job.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.job.viewmodel.JobPostDetailViewModel

/**
 * 职位信息区块
 */
@Composable
fun JobInfoSection(vm: JobPostDetailViewModel) {
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(10))
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // detail can be null, and then every field uses its fallback text, e.g. a missing deadline
        // shows the "permanent" placeholder.
        val positionInfo = vm.uiState.detail
        // Each triple holds a label, a value and a layout weight. The weights 1, 1.5, 1 and 1.5
        // sum to 5, so the date and deadline columns each get 30% of the weighted width and the
        // other two get 20%.
        val infoItems = listOf(
            Triple("登船地点", positionInfo?.boardPlace ?: "不确定", 1f),
            Triple("登船日期", positionInfo?.boardDate ?: "不确定", 1.5f),
            Triple("合同期限", positionInfo?.contractPeriod ?: "不限", 1f),
            Triple("招聘截止", positionInfo?.deadline ?: "永久", 1.5f)
        )

        // The hard-coded 3 puts a dot after each of the first three entries and none after the
        // last, so it must change if the list length changes.
        infoItems.forEachIndexed { idx, entry ->
            Column(
                modifier = Modifier.weight(entry.third),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    entry.first,
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f)
                    )
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    entry.second,
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontWeight = FontWeight.W600
                    )
                )
            }
            // 各项之间的竖向分隔点
            if (idx < 3) Spacer(
                modifier = Modifier
                    .size(2.dp, 16.dp)
                    .background(MaterialTheme.colorScheme.onPrimary, CircleShape)
            )
        }
    }
}
