/*
 * Shows a company's type, nature, location and staff count as one row of four equal-width
 * label/value columns on a rounded primary-coloured background. The values are read from the view
 * model's current detail each time the row recomposes. The loop places a thin rounded bar between
 * neighbouring columns, so the four entries get three separators.
 */
package app.job.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import app.job.viewmodel.JobCompanyDetailViewModel

@Composable
fun CompanyInfoSection(viewModel: JobCompanyDetailViewModel) {
    // When detail or any of its fields is null, the value becomes an empty string, so all four
    // labels still render, with blank values under them.
    val company = viewModel.getState().detail
    val rows = listOf(
        "企业类型" to (company?.type ?: ""),
        "企业性质" to (company?.nature ?: ""),
        "所在地" to (company?.area ?: ""),
        "员工人数" to (company?.scale ?: "")
    )
    // Top padding comes after background in the chain, so the 16dp gap lies inside the coloured
    // area; there is no bottom padding.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(10))
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives each column an equal share of the width left after the fixed 2dp
        // separators are measured.
        rows.forEachIndexed { index, (label, value) ->
            Column(
                Modifier.weight(1f, fill = true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = label,
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f)
                    )
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = value,
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            // lastIndex is 3 for four entries, so separators follow indices 0 to 2 and none trails
            // the staff-count column.
            if (index < rows.lastIndex) {
                // Vertical separator between the info columns
                Box(
                    Modifier
                        .size(2.dp, 16.dp)
                        .background(MaterialTheme.colorScheme.onPrimary, CircleShape)
                )
            }
        }
    }
}
