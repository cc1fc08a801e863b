/*
 * Renders a payment-method picker: a bold title, a divider, then one clickable 48dp row per entry
 * of paymentOptions, each with an icon, a label and a check mark. The caller owns the selection. A
 * tap reports that row's position through onSelect, and each row calls currentIndex to choose
 * between the active and inactive check images, so nothing here stores which option is chosen.
 */
package app.train

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velbetia.keeper.R
import app.settings.PwdDivider
import app.theme.divider
import app.theme.text

@Composable
fun ApplyOptionsContent(
    onSelect: (Int) -> Unit,
    currentIndex: () -> Int
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = "选择支付方式",
            modifier = Modifier.padding(16.dp),
            style = titleTextStyle().copy(
                color = MaterialTheme.colorScheme.text,
                fontWeight = FontWeight.Bold
            )
        )

        PwdDivider()

        // The lambda itself is kept, not its value; each row calls it below, so every row compares
        // against the caller's selection as it stands when that row is composed.
        val index = currentIndex
        // Each option is a pair of (label string resource, icon resource)
        paymentOptions.forEachIndexed { optionIndex, (textRes, iconRes) ->
            Row(
                modifier = Modifier
                    .clickable { onSelect(optionIndex) }
                    .fillMaxWidth()
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The empty contentDescription gives the icon no spoken label; the text beside it
                // carries the meaning.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 15.dp)
                        .size(21.dp)
                )

                // weight(1f) gives the label all width left after the icon, check mark and
                // trailing spacer, which pushes the check mark to the right edge of the row.
                Text(
                    text = stringResource(textRes),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.text
                    )
                )

                // Example: if currentIndex returns 1, only the second option shows check_active
                // and every other row shows check_nor; an index matching no option leaves all rows
                // unchecked.
                val checkRes =
                    if (index() == optionIndex) R.mipmap.check_active
                    else R.mipmap.check_nor

                // The primary-colour tint is applied to whichever check image was picked, so both
                // states are drawn in that colour.
                Icon(
                    painter = painterResource(checkRes),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary
                )

                Spacer(Modifier.size(20.dp))
            }

            // A divider follows every option, including the last, inset 28dp from the start and
            // 15dp from the end.
            Divider(
                modifier = Modifier.padding(start = 28.dp, end = 15.dp),
                thickness = 0.5.dp,
                color = MaterialTheme.colorScheme.divider
            )
        }
    }
}
