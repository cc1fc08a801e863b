/*
 * Renders the detail card of a point order from the view model's current state. The card shows a
 * header, a poster thumbnail beside the goods name, points and quantity, and a dashed rule. Below
 * that come labelled rows for order number, creation date and remarks, plus a courier row with a
 * tap-to-copy link when conditions hold. Two outlined buttons hand work back to the view model
 * through viewModel.launch with DelayDeliveryCoroutine or ConfirmDeliveryCoroutine, and any
 * outcome reaches this card only through a changed viewState. The caller supplies the Density used
 * for the dash length and the ClipboardManager used for copying.
 */
package app.pointorder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.api.bean.point.PointOrder
import app.theme.dividerColor
import app.theme.placeholderColor
import app.theme.textColor
import app.theme.titleColor
import app.integral.ConfirmDeliveryCoroutine
import app.integral.DelayDeliveryCoroutine
import app.integral.PointOrderDetailViewModel

/**
 * Order detail card for a point order. Every field reads from viewModel.viewState.value.order and falls
 * back to an empty string when the order is still null, so the layout renders before data arrives.
 */
@Composable
fun PointOrderDetailContent(
    density: Density,
    viewModel: PointOrderDetailViewModel,
    clipboardManager: ClipboardManager
) {
    // The state is read once per composition into pointOrder, and nearly every widget below uses
    // that snapshot; the delay button label and the copy handler instead re-read
    // viewModel.viewState.value at the moment they run.
    val viewState = viewModel.viewState.value
    val pointOrder: PointOrder? = viewState.order

    Column(
        modifier = Modifier
            .padding(11.5.dp)
            .fillMaxWidth()
    ) {

        // The row holds a single title text, so SpaceBetween just leaves it at the start.
        Row(horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                text = "订单信息",
                color = MaterialTheme.colorScheme.titleColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        // The vertical padding puts 13dp of space both above and below the 0.75dp rule.
        Divider(
            modifier = Modifier.padding(vertical = 13.dp),
            thickness = 0.75.dp,
            color = MaterialTheme.colorScheme.dividerColor,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            val context = LocalContext.current
            // firstOrNull yields null both when the order is absent and when the poster list is
            // empty, so only the first poster is ever requested; with no image the
            // placeholder-coloured rounded background drawn under the clip stays visible.
            val imgUrls = pointOrder?.getPosterList()
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imgUrls?.firstOrNull())
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .size(72.dp)
                    .background(MaterialTheme.colorScheme.placeholderColor, RoundedCornerShape(4.dp))
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop,
            )
            // The fixed 72dp height matches the thumbnail, so the goods name sits level with the
            // image top and the points row with its bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .padding(start = 10.5.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = pointOrder?.goodsName ?: "",
                    color = MaterialTheme.colorScheme.titleColor,
                    fontSize = 16.5.sp,
                    fontWeight = FontWeight.Medium,
                )
                // The weighted spacer takes all leftover height in the 72dp column, pushing the
                // points and quantity row down against the bottom edge.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // totalPoint and goodsCount go straight into string templates with no
                    // empty-string fallback.
                    Text(
                        text = "${pointOrder?.totalPoint}积分",
                        color = MaterialTheme.colorScheme.textColor,
                        fontSize = 14.sp,
                    )
                    Text(
                        text = "数量：${pointOrder?.goodsCount}",
                        color = MaterialTheme.colorScheme.textColor,
                        fontSize = 14.sp,
                    )
                }
            }
        }

        // Dashed separator line
        Box(
            modifier = Modifier
                .padding(top = 13.dp)
                .fillMaxWidth()
                .height(0.75.dp)
                .drawBehind {
                    // The dash length is converted with the caller's density, and the same value
                    // is used for the on and off intervals. For example, at density 2.0 this gives
                    // 6px of line and then 6px of gap. The stroke width equals the box height and
                    // the line runs through its vertical centre, so the dashes fill the 0.75dp box
                    // exactly.
                    val dash = with(density) { 3.dp.toPx() }
                    drawLine(
                        color = Color.LightGray,
                        start = Offset(0f, size.height / 2),
                        end = Offset(size.width, size.height / 2),
                        strokeWidth = size.height,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash)),
                    )
                }
        )

        Row(
            modifier = Modifier
                .height(34.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "订单编号", color = MaterialTheme.colorScheme.titleColor, fontSize = 11.3.sp)
            Text(text = pointOrder?.orderNo ?: "", color = MaterialTheme.colorScheme.textColor, fontSize = 11.3.sp)
        }
        Row(
            modifier = Modifier
                .height(34.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "创建时间", color = MaterialTheme.colorScheme.titleColor, fontSize = 11.3.sp)
            // substringBefore keeps only the text before the first "T", so a timestamp with a time
            // part shows as its date alone; a value with no "T" is shown whole.
            Text(
                text = pointOrder?.createTime?.substringBefore("T") ?: "",
                color = MaterialTheme.colorScheme.textColor,
                fontSize = 11.3.sp,
            )
        }
        Row(
            modifier = Modifier
                .height(34.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "备注", color = MaterialTheme.colorScheme.titleColor, fontSize = 11.3.sp)
            Text(
                text = pointOrder?.remarks ?: "",
                color = MaterialTheme.colorScheme.textColor,
                fontSize = 11.3.sp,
            )
        }

        // The courier row needs all three of these: goodsType1 equal to 1, orderState of at least
        // 4, and a non-null courierNumber. A missing orderState counts as 0, so it hides the row.
        if (pointOrder?.goodsType1 == 1) {
            if ((pointOrder?.orderState ?: 0) >= 4 && pointOrder?.courierNumber != null) {
                Row(
                    modifier = Modifier
                        .height(34.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = "物流信息", color = MaterialTheme.colorScheme.titleColor, fontSize = 11.3.sp)
                    // The courier number is plain text, followed by a primary-coloured " 复制" span
                    // that carries the "copy" string annotation the click handler looks for.
                    val courierText = buildAnnotatedString {
                        append(pointOrder?.courierNumber ?: "")
                        withStyle(
                            SpanStyle(
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 11.3.sp,
                            )
                        ) {
                            pushStringAnnotation("copy", "复制")
                            append(" 复制")
                        }
                    }
                    // The base style sets the number's colour, and the span style overrides only
                    // the copy link's colour.
                    ClickableText(
                        text = courierText,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.textColor,
                            fontSize = 11.3.sp,
                        ),
                        onClick = { offset ->
                            courierText.getStringAnnotations("copy", offset, offset).firstOrNull()?.let {
                                clipboardManager.setText(
                                    AnnotatedString(viewModel.viewState.value.order?.courierNumber ?: "")
                                )
                            }
                        },
                    )
                }
            }
        }

        // An orderState of 6 removes this divider. The same check also removes both buttons below,
        // leaving an empty right-aligned row.
        if (pointOrder?.orderState != 6) {
            Divider(
                modifier = Modifier.padding(bottom = 13.dp),
                color = MaterialTheme.colorScheme.dividerColor,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            if (pointOrder?.orderState != 6) {
                // The delay button is enabled only when isDelay is exactly false. A null isDelay,
                // or no order at all, leaves it disabled, and once the state reports true it stays
                // disabled with the changed label.
                OutlinedButton(
                    onClick = { viewModel.launch { viewModel.DelayDeliveryCoroutine() } },
                    modifier = Modifier.height(25.dp),
                    enabled = pointOrder?.isDelay == false,
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.White,
                        contentColor = MaterialTheme.colorScheme.textColor,
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.textColor),
                    contentPadding = PaddingValues(horizontal = 15.dp),
                ) {
                    // The label reads the view model's current state, so after the delay
                    // updates isDelay it switches to the extended wording.
                    Text(
                        text = if (viewModel.viewState.value.order?.isDelay == true) "已延长收货" else "延长收货",
                        fontSize = 12.sp,
                    )
                }
            }
            // This uses the same condition as the delay button, so the 11dp spacer only ever
            // appears between the two buttons and never leads the row alone.
            if (pointOrder?.orderState != 6) {
                Spacer(modifier = Modifier.size(11.dp))
                // Unlike the delay button, confirm depends only on an order being loaded; it
                // ignores isDelay and the other order fields. Each tap starts a new coroutine,
                // because nothing here disables the button while a call is still running.
                OutlinedButton(
                    onClick = { viewModel.launch { viewModel.ConfirmDeliveryCoroutine() } },
                    modifier = Modifier.height(25.dp),
                    // Enabled once the order is loaded; the server refuses orders past delivery.
                    enabled = pointOrder != null,
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.White,
                        contentColor = MaterialTheme.colorScheme.primary,
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                    contentPadding = PaddingValues(horizontal = 15.dp),
                ) {
                    Text(text = "确认收货", fontSize = 12.sp)
                }
            }
        }
    }
}
