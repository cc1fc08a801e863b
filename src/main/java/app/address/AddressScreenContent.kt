/*
 * Holds fixed composable slot contents for the address screen: a 5dp spacer used as a lazy list
 * item, the "+Add delivery address" label, and the Edit and Delete action rows. Each lambda is
 * stored once in an object property, so every caller shares a single instance. The Edit and Delete
 * rows use the same layout: a 17dp icon, a 4dp gap, then a 13sp centred label in the theme's
 * action colour and weight.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.actionLabelColor
import app.theme.actionFontWeight
import com.velbetia.keeper.R

internal object AddressScreenContent {
    val screenBodyContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(5.dp))
    }

    val addAddressButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "+添加收货地址", fontSize = 16.sp)
    }

    /**
     * Vertical centring lines up the 17dp icon with the 13sp label.
     */
    val editButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_address_edit),
                contentDescription = "",
                modifier = Modifier.size(17.dp),
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = "编辑",
                color = MaterialTheme.colors.actionLabelColor,
                fontSize = 13.sp,
                fontWeight = actionFontWeight,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Mirrors editButtonContent with the delete icon and label, so a layout change to one should
     * also be made to the other.
     */
    val deleteButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_address_del),
                contentDescription = "",
                modifier = Modifier.size(17.dp),
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = "删除",
                color = MaterialTheme.colors.actionLabelColor,
                fontSize = 13.sp,
                fontWeight = actionFontWeight,
                textAlign = TextAlign.Center,
            )
        }
    }
}
