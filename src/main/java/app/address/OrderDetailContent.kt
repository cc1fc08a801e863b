/*
 * Draws one order as a shadowed card: a header row with an icon chosen by order type, the goods
 * name and the order state, then a divider and label/value rows for the number, times and total
 * price. The rows are collected into a list of pairs first, so one loop lays them all out with the
 * same style.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.velbetia.keeper.api.bean.order.OrderInfo
import app.screen.Padding
import app.screen.coloredShadow
import app.theme.dividerColor
import app.theme.highlightTextColor
import app.theme.secondaryTextColor

@Composable
internal fun OrderItem(
    order: OrderInfo,
){
    // The card sits in a shadow with 16dp side margins.
    coloredShadow(
        modifier = Modifier.padding(horizontal = 16.dp),
        padding = Padding(10f, 0f, 14f),
        shadowRadius = 10f
    ) {
    Modifier.clickable { }.padding(horizontal = 12.dp, vertical = 14.dp).let {
        Column(modifier = it ){
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Order types 1 to 4 each have their own icon; any other value, such as 0 or 5,
                // falls back to the first icon.
                val icon = when(order.orderType){
                    1 -> R.mipmap.order_icon1
                    2 -> R.mipmap.order_icon2
                    3 -> R.mipmap.order_icon3
                    4 -> R.mipmap.order_icon4
                    else -> R.mipmap.order_icon1
                }
                Image(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier.size(19.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = order.goodsName,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.W500)
                )
                // The weighted spacer takes all free width, pushing the state text to the right
                // edge of the row.
                Spacer(Modifier.weight(1f))
                Text(
                    text = order.state(),
                    style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.highlightTextColor)
                )
            }
            Spacer(Modifier.height(15.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.dividerColor
            )
            // Rows are rebuilt on every recomposition from the current order, and the order they
            // are added in is the order shown.
            val list = mutableListOf<Pair<String,String>>()
            list.add("订单编号" to order.orderNo)
            // Every T in the timestamp is replaced by a space, so a date-T-time string shows as
            // date and time separated by a space.
            list.add("创建时间" to order.createTime.replace("T"," "))
            // The payment time row appears only when doneTime is not null, so an order without it
            // shows three rows instead of four.
            order.doneTime?.let{
                list.add("支付时间" to it.replace("T"," "))
            }
            // totalFee is divided by 100 as a float, so 1999 shows as 19.99 and 500 as 5.0,
            // followed by the yuan sign.
            list.add("总价" to "${order.totalFee / 100f}元")
            // Each row is preceded by an 8dp gap, including the first, which separates it from the
            // divider.
            list.forEachIndexed { i, item ->
                Spacer(Modifier.height(8.dp))
                Row(modifier=  Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = item.first,
                        style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.secondaryTextColor)
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = item.second,
                        style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.secondaryTextColor)
                    )
                }
            }
        }
    }
    }
}
