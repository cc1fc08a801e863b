/*
 * Draws a resume summary in three stacked rows. The first row shows a heading and may show the
 * name beside it. The second row shows up to two certificate chips. The third row shows a one-line
 * basic description with the refresh time at its right. Every value comes straight from the
 * ResumeInfo passed in, and nothing is kept between recompositions.
 */
package app.job.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbetia.keeper.api.bean.user.ResumeInfo
import app.theme.SecondaryFontWeight
import app.theme.textPrimary
import app.theme.textSecondary

class ResumeDetailScreen(
    val resumeInfo: ResumeInfo
) {

    @Composable
    operator fun invoke() {
        // The heading falls back to the display name when jobType is null or empty. For example,
        // with jobType null the heading is the name. With jobType "Driver" the heading is "Driver"
        // and the name follows it.
        var jobTypeFiltering = resumeInfo.jobType
        if (jobTypeFiltering.isNullOrEmpty()) {
            jobTypeFiltering = resumeInfo.getNameDisplay()
        }
        Column(
            modifier = Modifier
                .padding(vertical = 15.dp)
                .fillMaxWidth()
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = jobTypeFiltering ?: "",
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = MaterialTheme.colorScheme.textPrimary,
                        fontWeight = FontWeight.W500
                    )
                )
                // This tests the original jobType and not the fallback value, so the name shows
                // beside the heading only when the heading is not already the name. That way the
                // name never appears twice.
                if (!resumeInfo.jobType.isNullOrEmpty()) {
                    Spacer(
                        modifier = Modifier
                            .size(8.dp)
                    )
                    Text(
                        text = resumeInfo.getNameDisplay(),
                        style = MaterialTheme.typography.titleSmall.copy(
                            color = MaterialTheme.colorScheme.textSecondary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W500
                        )
                    )
                }
            }
            // The label row only gets its top spacing when at least one label is shown
            val hasLabels = listOf(resumeInfo.certLevel, resumeInfo.certRoute)
                .any { !it.isNullOrEmpty() }
            // This keeps the same two fields that hasLabels checks, so hasLabels is true exactly
            // when this list is not empty. For example, with certLevel "" and certRoute "B" there
            // is one chip and an 11dp top gap.
            val labels = listOf(resumeInfo.certLevel, resumeInfo.certRoute)
                .filter { !it.isNullOrEmpty() }
            Row(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = if (hasLabels) 11.dp else 0.dp
                    )
            ) {
                // In each chip, the end padding comes before the background, so it is an 8dp gap
                // outside the chip. The padding after the background is the space inside the chip
                // around the text. The ?: "" only satisfies the nullable type, because the filter
                // already dropped null and empty values.
                labels.forEach { label ->
                    Text(
                        text = label ?: "", modifier = Modifier
                            .padding(
                                end = 8.dp
                            )
                            .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(3.dp))
                            .padding(
                                horizontal = 8.dp,
                                vertical = 3.5.dp
                            ),
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = MaterialTheme.colorScheme.secondary
                        )
                    )
                }
            }
            // Unlike the label row, this row always has its 11dp top gap.
            Row(
                modifier = Modifier
                    .padding(
                        top = 11.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row measures the refresh time first, because it has no weight, and gives the
                // remaining width to this text. A long description is cut with an ellipsis on one
                // line, and the refresh time stays fully shown.
                Text(
                    text = resumeInfo.getBasicDesc2(),
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.textSecondary,
                        fontWeight = SecondaryFontWeight
                    )
                )
                Text(
                    text = resumeInfo.getRefreshTimeString(),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.textSecondary,
                        fontWeight = SecondaryFontWeight
                    )
                )
            }
        }
    }
}
