/*
 * Draws one recipient-address card: name and phone on the first line, the full address below, then
 * a divider and a right-aligned row of edit and delete buttons. The card is built from the address
 * and three callbacks captured at construction. Tapping the card selects it, edit receives the
 * whole address, and delete receives only its id. A default badge is laid over the top-right
 * corner when the address is marked as the first choice.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.bodyTextColor
import app.theme.titleTextColor
import app.theme.defaultSize
import app.settings.PwdDivider
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.user.RecipientAddress

class RecipientAddressContent(
    private val address: RecipientAddress,
    private val onSelect: (Int) -> Unit,
    private val onEdit: (RecipientAddress) -> Unit,
    private val onDelete: (Int) -> Unit
) {

    @Composable
    operator fun invoke() {
        // A tap anywhere on the card outside the buttons runs SelectAddressAction built from
        // address and onSelect. TopEnd alignment places the badge at the top-right.
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                .clickable(onClick = SelectAddressAction(address, onSelect)),
            contentAlignment = Alignment.TopEnd
        ) {
            // The same 11 dp serves as the column padding and as the gap above the divider.
            val padding = 11f
            Column(
                modifier = Modifier.padding(padding.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    val recipientName = address.recipientName
                    // A null name shows the placeholder "未设置" ("not set"). The phone below does
                    // the same.
                    Text(
                        if (recipientName == null) "未设置" else recipientName,
                        color = titleTextColor(MaterialTheme.colorScheme),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600
                    )
                    Spacer(Modifier.size(13.dp))
                    val recipientTelephone2 = address.recipientTelephone
                    Text(
                        if (recipientTelephone2 == null) "未设置" else recipientTelephone2,
                        color = titleTextColor(MaterialTheme.colorScheme),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600
                    )
                }
                Spacer(Modifier.size(7.dp))
                // The four address parts are joined with no separator, so province "A" and city
                // "B" read "AB".
                val str8 = address.recipientAddressProvince + address.recipientAddressCity + address.recipientAddressCounty + address.recipientAddressDesc
                Text(
                    str8,
                    color = bodyTextColor(MaterialTheme.colorScheme),
                    fontSize = 12.sp,
                    fontWeight = defaultSize,
                    lineHeight = 16.sp
                )
                Spacer(Modifier.size(padding.dp))
                PwdDivider()
                Spacer(Modifier.size(12.dp))
                // The button row is a fixed 19 dp tall, with the buttons pushed to the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth().height(19.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Edit gets the whole RecipientAddress, so the handler can prefill a form
                    // without another lookup.
                    TextButton(
                        onClick = { onEdit(address) },
                        contentPadding = PaddingValues(0.dp),
                        content = AddressScreenContent.editButtonContent
                    )
                    Spacer(Modifier.size(20.dp))
                    // Delete passes only the numeric id.
                    TextButton(
                        onClick = { onDelete(address.id) },
                        contentPadding = PaddingValues(0.dp),
                        content = AddressScreenContent.deleteButtonContent
                    )
                }
            }
            // The comparison with true treats a null firstChoice as not default.
            if (address.firstChoice == true) {
                // The default badge is drawn after the column, so it overlays the card within the
                // outer box.
                Image(
                    painterResource(R.mipmap.ic_address_default),
                    "",
                    Modifier.size(23.dp)
                )
            }
        }
    }
}
