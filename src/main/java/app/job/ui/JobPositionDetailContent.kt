/*
 * Draws the header of one job position as a column: a row of filter tags, a divider, the company
 * name with a badge icon, then a row with the advantage text on the left and the creation date on
 * the right. The PositionInfo is fixed at construction and read again on every composition. The
 * class has the Function2 of Composer and Int shape, the same shape as a composable lambda with no
 * arguments.
 */
package app.job.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.InfoFontWeight
import app.theme.dividerColor
import app.theme.textPrimary
import app.theme.textSecondary
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.job.PositionInfo

class JobPositionDetailContent(private val positionInfo: PositionInfo) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(innerPadding: Composer, maxWidth: Int) {
        Column(
            Modifier.padding(bottom = 11.dp)
        ) {
            // The 44 dp top padding leaves room above the tags. The row does not wrap, so every
            // tag stays on one line.
            Row(Modifier.padding(start = 11.dp, top = 44.dp)) {
                // Each entry becomes a chip. The outer end padding keeps chips 8 dp apart, the
                // background fills the area inside it, and the inner padding sits between that
                // background and the text. A null entry shows as an empty chip.
                positionInfo.filterList.forEach { filter ->
                    Text(
                        text = filter?: "",
                        modifier = Modifier.padding(end = 8.dp)
                            .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(3.dp))
                            .padding(horizontal = 8.dp, vertical = 3.5.dp),
                        style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.secondary)
                    )
                }
            }
            // The 11 dp padding on every side insets the divider from both edges and from the rows
            // above and below.
            Divider(
                Modifier.padding(11.dp),
                thickness = 1.5.dp,
                color = MaterialTheme.colorScheme.dividerColor
            )
            Row(Modifier.padding(start = 11.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = positionInfo.companyName?: "",
                    modifier = Modifier.padding(end = 4.dp),
                    style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.textPrimary)
                )
                // The 14 dp badge appears after the name for every position, whatever the data
                // holds.
                Image(
                    painter = painterResource(R.mipmap.ic_mine_vip_01),
                    contentDescription = "",
                    modifier = Modifier.size(14.dp)
                )
            }
            Row(
                Modifier.padding(start = 11.dp, top = 11.dp, end = 11.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this text all the width the date does not use, which pushes the
                // date to the right end.
                Text(
                    text = positionInfo.advantageTagShow,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.textSecondary,
                        fontWeight = InfoFontWeight
                    )
                )
                // Only the part of createTime before the first "T" is kept, so "dayTtime" shows as
                // "day". A value with no T shows whole, and null shows as empty.
                Text(
                    text = positionInfo.createTime?.substringBefore("T")?:"",
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.textSecondary,
                        fontWeight = InfoFontWeight
                    )
                )
            }
        }
    }

}
