/*
 * Draws one point record row, with the nickname and the earned points in two equal centered cells,
 * followed by a divider.
 */
package app.invite2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.PwdDivider
import app.theme.textColor
import com.velbetia.keeper.api.bean.point.PointRecord

@Composable
fun PointRecordItems(
    records: List<PointRecord>,
    index: Int,
) {
    // index must be within records, or this throws; the list caller passes indices below
    // records.size.
    val record = records[index]

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(38.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both cells use weight 1f, so each takes half the row. Cell 1 is the points text, shown
        // in the primary color with a plus sign, so an inOutPoint of 20 reads "+20". Long text is
        // cut with an ellipsis.
        listOf(record.downUserNickname.toString(), "+${record.inOutPoint}").forEachIndexed { i, text ->
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = if (i == 1) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
    // The divider comes after the row, so every record, including the last, ends with one.
    PwdDivider()
}
