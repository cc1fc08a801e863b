/*
 * Draws one job position as a clickable card: a row of filter tags, a divider, the company name
 * with a badge image, and then the advantage text with the refresh time at the end of the row. A
 * tap anywhere on the card passes this position to the caller's onClick through
 * PositionClickAction.
 */
package app.job.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.SecondaryFontWeight
import app.theme.dividerColor
import app.theme.subTextColor
import app.theme.titleTextColor
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.job.PositionInfo

@Composable
fun PositionCard(
    position: PositionInfo,
    onClick: (PositionInfo) -> Unit
) {
    Column(
        modifier = Modifier
            .clickable(onClick = PositionClickAction(position, onClick))
            .padding(bottom = 11.dp)
    ) {
        Row(modifier = Modifier.padding(start = 11.dp, top = 44.dp)) {
            // Each filter entry gets one chip, and a null entry shows as an empty chip. An empty
            // list leaves the row blank but keeps its 44dp top padding.
            position.filterList.forEach {
                // The outer 8dp end padding sits outside the background, which leaves a gap
                // between chips. The inner padding insets the text within its rounded background.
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
        Divider(
            modifier = Modifier.padding(11.dp),
            thickness = 1.5.dp,
            color = MaterialTheme.colorScheme.dividerColor
        )
        Row(
            modifier = Modifier.padding(start = 11.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = position.companyName ?: "",
                modifier = Modifier.padding(end = 4.dp),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = MaterialTheme.colorScheme.titleTextColor
                )
            )
            // The badge is shown for every position, with no check on the company.
            Image(
                painter = painterResource(R.mipmap.ic_mine_vip_01),
                contentDescription = "",
                modifier = Modifier.size(14.dp)
            )
        }
        Row(
            modifier = Modifier.padding(start = 11.dp, top = 11.dp, end = 11.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the advantage text take the leftover width, which pushes the refresh
            // time to the end of the row.
            Text(
                text = position.advantageTagShow,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = MaterialTheme.colorScheme.subTextColor,
                    fontWeight = SecondaryFontWeight
                )
            )
            // A null refreshTime shows as empty text.
            Text(
                text = position.refreshTime?.let { hf.o_2.R0(it, "T") } ?: "",
                style = MaterialTheme.typography.labelMedium.copy(
                    color = MaterialTheme.colorScheme.subTextColor,
                    fontWeight = SecondaryFontWeight
                )
            )
        }
    }
}
