/*
 * Draws one row of a lazy point-record list for a given index. The left column stacks the title
 * over the creation time and takes all width left by the amount, through weight 1. The right side
 * shows a signed point amount, with a divider beneath the whole row. Records with inOutType 1 show
 * "+" in the primary color. Every other type, including null, shows "-" in the primary text color.
 */
package app.pointorder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbetia.keeper.api.bean.point.PointRecord
import app.theme.AppColors
import app.settings.PwdDivider

class PointRecordListContent(
    private val list: List<PointRecord>
) : @Composable (
    LazyItemScope, Int
) -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within the list, or this throws.
        val item = list[index]

        Column {
            val modifier = Modifier
                .padding(vertical = 11.dp)

            Row(
                modifier = modifier
            ) {
                val columnModifier = Modifier.weight(1f)
                Column(columnModifier) {

                    val title = item.title
                    val fontSize = 15.sp
                    val color = AppColors.primaryTextColor(MaterialTheme.colorScheme)
                    Text(
                        text = title,
                        color = color,
                        fontSize = fontSize
                    )
                    Spacer(Modifier.size(5.dp))

                    val createTime = item.createTime

                    val color2 = AppColors.secondaryTextColor(MaterialTheme.colorScheme)

                    Text(
                        text = (createTime ?: "").replace("T", " "),
                        color = color2,
                        fontSize = 13.sp
                    )
                }

                // 收入显示 "+"，其余显示 "-"
                val inOutType = item.inOutType
                // Example: inOutType 1 with inOutPoint 20 gives "+20", while inOutType 2 or null
                // gives "-20".
                val inOutTypeName = (if (inOutType == null || inOutType != 1) "-" else "+") + item.inOutPoint

                val inOutType1 = item.inOutType
                // The color uses the same type-1 test as the sign, so the sign and the color
                // always agree.
                val colorRoleToken = if (inOutType1 == null || inOutType1 != 1) {
                    AppColors.primaryTextColor(MaterialTheme.colorScheme)
                } else {
                    MaterialTheme.colorScheme.primary
                }
                val fontSize1 = 15.sp
                Text(
                    text = inOutTypeName,
                    color = colorRoleToken,
                    fontSize = fontSize1
                )
            }
        }

        // The divider sits outside the Column, so it follows every row, the last one included.
        PwdDivider()
    }
}
