/*
 * Draws one exam package card: the name with a call button, a price strip, a divider, then the
 * hospital name and follower count. The first overload adapts navigation and view-model inputs. It
 * turns a card tap into an ExamDetailNavigator and takes the hospital name from view-model state.
 * The second overload draws the card from plain values. The call button uses DialHospitalAction3,
 * so it dials the package's own hospitalTelephone instead of going through onClick.
 */
package app.hospital

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbetia.keeper.api.bean.physical.PhysicalInfo
import app.theme.PriceTextColor
import app.theme.dividerColor
import app.theme.secondaryText
import app.theme.titleText
import app.hospital.physical.HospitalViewModel
import androidx.navigation.NavHostController

@Composable
fun PhysicalItemContent(
    navigator: NavHostController, info: PhysicalInfo, context: Context,
    viewModel: HospitalViewModel,
) {
    // An absent hospitalInfo or name falls back to an empty string, which leaves the bottom-left
    // label blank.
    PhysicalItemContent(ExamDetailNavigator(navigator, info), viewModel.getState().hospitalInfo?.name ?: "", info, context)
}

/** The card itself: a tap anywhere outside the button calls [onClick]; [hospitalName] is shown under the price. */
@Composable
fun PhysicalItemContent(onClick: () -> Unit, hospitalName: String, info: PhysicalInfo, context: Context) {
    //常规普通的条目
    Column(
        modifier = Modifier.fillMaxWidth()
            .clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween) {
            // A null name shows as empty text; weight 550 sits between Medium (500) and SemiBold
            // (600).
            Text(
                text = info.name ?: "",
                color = MaterialTheme.colorScheme.titleText,
                fontSize = 16.sp,
                fontWeight = FontWeight(550))
            // 拨打医院电话
            Button(
                onClick = DialHospitalAction3(info, context),
                modifier = Modifier.height(21.5.dp),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = MaterialTheme.colorScheme.primary),
                contentPadding = PaddingValues(horizontal = 8.5.dp)) {
                // A transparent container with the primary content color makes the button look
                // like a bare phone icon. The 21.5dp height and 8.5dp padding keep it compact.
                Icon(imageVector = Icons.Filled.Call, contentDescription = null)
            }
        }
        Spacer(Modifier.size(12.dp))
        // The row wraps its content, so the light-blue strip ends right after the disclaimer. Only
        // the top-end corner is rounded, at 15dp, which is half the 30dp height.
        Row(
            modifier = Modifier.wrapContentWidth().height(30.dp)
                .background(Color(0xFFF0F6FF), RoundedCornerShape(topEnd = 15.dp))
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // priceShow is placed after the ￥ sign by string templating without formatting, so it
            // appears exactly as the model gives it.
            Text(
                text = "￥${info.priceShow}",
                color = PriceTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.size(10.dp))
            // This is a fixed disclaimer saying the price is only a reference and the hospital's
            // actual quote applies.
            Text(
                text = "参考价，以医院实际报价为准",
                color = MaterialTheme.colorScheme.secondaryText,
                fontSize = 12.sp)
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 11.5.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.dividerColor)
        // This row fills the width, so SpaceBetween pushes the follower count to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 11.5.dp),
            horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                text = hospitalName,
                color = MaterialTheme.colorScheme.secondaryText,
                fontSize = 12.sp)
            // followCount is printed unformatted before the suffix meaning "people following".
            Text(
                text = "${info.followCount}人 关注",
                color = MaterialTheme.colorScheme.secondaryText,
                fontSize = 12.sp)
        }
    }
}
