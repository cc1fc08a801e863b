/*
 * Builds the header card of a job post detail screen from a JobPostDetailViewModel's uiState. The
 * card has a title row with the job type, a recommend badge and a collect toggle, then the salary
 * with its currency, a row of filter chips, a divider, and a row of advantage tags with the
 * refresh date. Every value is read during composition, so the card shows uiState as of the latest
 * recomposition. The collect icon is the only interactive part. Its click launches either an add
 * or a remove coroutine on the view model, chosen by whether uiState.collect is null.
 */
package app.job.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.job.viewmodel.JobPostDetailViewModel
import app.job.viewmodel.AddCollectionCoroutine
import app.job.viewmodel.CollectionRemover
import com.velbetia.keeper.R
import app.theme.NormalWeight
import app.theme.HighlightColor
import app.theme.dividerColor
import app.theme.secondaryText
import app.theme.titleText

/**
 * Header card for a job detail screen. Every field is read from jobState.uiState.detail, and
 * a null positionInfo or a null field renders as an empty string rather than failing.
 */
class JobInfoCard(private val jobState: JobPostDetailViewModel) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(bottom = 11.dp)
        ) {
            Column {
                // 职位类型、优选标记、收藏
                Row(
                    modifier = Modifier
                        .padding(top = 13.dp, bottom = 8.dp)
                        .fillMaxWidth()
                        .background(Color.White),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = jobState.uiState.detail?.jobType ?: "",
                        modifier = Modifier.padding(start = 11.dp),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = MaterialTheme.colorScheme.titleText,
                            fontWeight = FontWeight.ExtraBold
                        )
                    )
                    Spacer(modifier = Modifier.size(5.dp))
                    // The badge appears only when isRecommend is exactly true. A false value, a
                    // null value or a missing detail all hide it.
                    if (jobState.uiState.detail?.isRecommend == true) {
                        Text(
                            text = "优选",
                            modifier = Modifier
                                .background(HighlightColor, CircleShape)
                                .padding(horizontal = 8.dp),
                            style = MaterialTheme.typography.labelSmall.copy(
                                color = MaterialTheme.colorScheme.onPrimary
                            )
                        )
                    }
                    // The weighted spacer pushes the collect icon to the right edge of the title
                    // row.
                    Spacer(modifier = Modifier.weight(1f))
                    // The icon variant uses the same test as the click handler, a null
                    // uiState.collect. That keeps the picture and the action in step.
                    Image(
                        painter = painterResource(
                            id = if (jobState.uiState.collect == null) R.mipmap.ic_collection
                            else R.mipmap.ic_collection_true
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(17.dp)
                            .clickable {
                                // Not collected yet adds the collect; otherwise it is removed.
                                val id = jobState.uiState.detail?.id
                                // Without a detail id no coroutine starts, so a tap before the
                                // detail has loaded does nothing.
                                if (id != null) {
                                    if (jobState.uiState.collect == null) {
                                        // The icon changes only after uiState.collect changes,
                                        // which this card never writes itself.
                                        jobState.launch { AddCollectionCoroutine(id, jobState).addCollection() }
                                    } else {
                                        jobState.launch { CollectionRemover(id, jobState).remove() }
                                    }
                                }
                            }
                    )
                    // This trailing 11dp matches the 11dp start padding of the job type text, so
                    // the row is inset equally on both sides.
                    Spacer(modifier = Modifier.size(11.dp))
                }
                // 薪资
                Row(
                    modifier = Modifier
                        .padding(start = 11.dp, top = 0.dp)
                        .fillMaxWidth()
                        .background(Color.White),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = jobState.uiState.detail?.salary2 ?: "",
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = HighlightColor,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    // The currency follows the amount in the same color but at 12sp instead of
                    // 17sp.
                    Text(
                        text = jobState.uiState.detail?.salaryCurrency ?: "",
                        modifier = Modifier.offset(y = 0.dp),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = HighlightColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
            }
            Row(modifier = Modifier.padding(11.dp)) {
                // A null filterList draws no chips at all, while a null entry inside the list
                // still draws an empty chip.
                jobState.uiState.detail?.filterList?.forEach {
                    // The first padding sits outside the background and spaces the chips 8dp
                    // apart. The second padding sits inside the rounded tinted background.
                    Text(
                        text = it ?: "",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(3.dp))
                            .padding(horizontal = 8.dp, vertical = 3.5.dp),
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = MaterialTheme.colorScheme.secondary
                        )
                    )
                }
            }
            // The 11dp horizontal inset lines the divider up with the padding of the rows above
            // and below it.
            Divider(
                modifier = Modifier.padding(horizontal = 11.dp),
                thickness = 1.5.dp,
                color = MaterialTheme.colorScheme.dividerColor
            )
            // 职位标签、刷新时间
            Row(
                modifier = Modifier.padding(start = 11.dp, top = 11.dp, end = 11.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight gives the advantage tags all width left over after the refresh time,
                // which keeps the time flush right.
                Text(
                    text = jobState.uiState.detail?.advantageTagShow ?: "",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.secondaryText,
                        fontWeight = NormalWeight
                    )
                )
                // substringBefore keeps the date part of a "dateTtime" timestamp. If the value has
                // no T, it returns the whole string unchanged.
                Text(
                    text = jobState.uiState.detail?.refreshTime?.substringBefore("T") ?: "",
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.secondaryText,
                        fontWeight = NormalWeight
                    )
                )
            }
        }
    }
}
