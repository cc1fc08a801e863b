/*
 * Reusable content for hospital action buttons. The map and phone entries each stack a 17.5 dp
 * icon over a 12 sp caption in a horizontally centered column, while the consult entry is a
 * medium-weight caption with no icon. Each is a stateless lambda with a RowScope receiver, so it
 * fits any slot typed that way, such as a button's content.
 */
package app.hospital

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velbetia.keeper.R

// 地图
val mapButtonLambda: @Composable RowScope.() -> Unit = {
    Column(
        modifier = Modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.mipmap.ic_hospital_map),
            contentDescription = "",
            modifier = Modifier.size(17.5.dp)
        )
        // The 2.5 dp spacer separates icon from caption, and the phone entry repeats the same
        // sizes so the two buttons line up.
        Spacer(modifier = Modifier.size(2.5.dp))
        Text(text = "地图", fontSize = 12.sp)
    }
}
//电话
val telButtonLambda: @Composable RowScope.() -> Unit = {
    Column(
        modifier = Modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.mipmap.ic_hospital_tel),
            contentDescription = "",
            modifier = Modifier.size(17.5.dp)
        )
        Spacer(modifier = Modifier.size(2.5.dp))
        Text(text = "电话", fontSize = 12.sp)
    }
}

val consultButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = "电话咨询", fontSize = 12.sp, fontWeight = FontWeight.W500)
}
