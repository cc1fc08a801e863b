package app.train

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.cert.MyCertInfo
import app.theme.dividerColor
import app.theme.secondaryTextColor

/**
 * Card for one certificate order, showing its name, handling time and status.
 */
internal class CertInfoCard(
    private val info: MyCertInfo,
) {
    @Composable
    operator fun invoke() {
        // clickable comes before padding, so the padded edges of the card respond to taps too.
        Column(
            modifier = Modifier
                .clickable(onClick = CertInfoCardClick)
                .padding(horizontal = 12.dp, vertical = 14.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.mipmap.order_icon4),
                    contentDescription = "",
                    modifier = Modifier.size(19.dp),
                )
                Spacer(Modifier.width(10.dp))
                Text(
                    info.name,
                    style = MaterialTheme.typography.h.copy(fontWeight = FontWeight.e),
                )
            }
            Spacer(Modifier.height(15.dp))
            Divider(
                modifier = Modifier.fillMaxSize(),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.dividerColor,
            )
            val order = info.order
            // Every "T" becomes a space, e.g. 2013-12-23T10:00 shows as 2013-12-23 10:00; a null
            // time shows empty text.
            val t = info.updateTime?.replace("T", " ") ?: ""

            // Codes outside this table, such as 4 or 5, show an empty status instead of a number.
            val state = when (order.orderState) {
                3 -> "已付款"
                6 -> "已完成"
                7 -> "已关闭"
                8 -> "已过期"
                9 -> "付款失败"
                10 -> "已退款"
                11 -> "无效订单"
                else -> ""
            }
            val tList = listOf(
                "办理时间" to t,
                "办理状态" to state,
            )
            // Every row gets its own 15dp spacer, so the first row sits 15dp below the divider.
            tList.forEachIndexed { _, (label, value) ->
                Spacer(Modifier.height(15.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        label,
                        style = MaterialTheme.typography.n.copy(color = MaterialTheme.colorScheme.secondaryTextColor),
                    )
                    // The weighted spacer takes the leftover width, pushing the value to the row's
                    // far end.
                    Spacer(Modifier.weight(1f))
                    Text(
                        value,
                        style = MaterialTheme.typography.n.copy(color = MaterialTheme.colorScheme.secondaryTextColor),
                    )
                }
            }
        }
    }
}
