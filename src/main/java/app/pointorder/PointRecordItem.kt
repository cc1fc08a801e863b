/*
 * Renders one row of a lazy list of point records: the title and creation time stacked on the
 * left, the point amount on the right, and a divider below. The item scope is unused, and only the
 * index selects the record.
 */
package app.pointorder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.PwdDivider
import app.theme.textPrimary
import app.theme.textSecondary
import com.velbetia.keeper.api.bean.point.PointRecord

class PointRecordItem(private val records: List<PointRecord>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        // An index outside records throws, so the list's item count must match records.size.
        val record = records[index]
        Column {
            Row(modifier = Modifier.padding(vertical = 11.dp)) {
                Column(modifier = Modifier.weight(1.0f)) {
                    Text(
                        text = record.title,
                        color = MaterialTheme.colorScheme.textPrimary,
                        fontSize = 15.sp
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    // Each 'T' is replaced by a space so an ISO-style timestamp reads as date and
                    // time, and a null time shows as empty text.
                    Text(
                        text = record.createTime?.replace("T", " ") ?: "",
                        color = MaterialTheme.colorScheme.textSecondary,
                        fontSize = 13.sp
                    )
                }
                // A minus sign is always prefixed, so a stored value of 30 shows as -30.
                Text(
                    text = "-${record.inOutPoint}",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 15.sp
                )
            }
            PwdDivider()
        }
    }
}
