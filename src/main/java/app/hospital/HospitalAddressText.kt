/*
 * Shows a hospital's address as full-width, start-aligned regular-weight text in the theme's text
 * color, just below a small top gap.
 */
package app.hospital

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.velbetia.keeper.api.bean.hospital.HospitalInfo

import app.theme.AppFontWeight

import app.theme.textColor

@Composable
fun HospitalAddressText(info: HospitalInfo) {
    // A null address renders as an empty string, and a long address is cut to two lines ending in
    // an ellipsis.
    Text(
        text = info.address.orEmpty(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        color = MaterialTheme.colorScheme.textColor,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.labelMedium.copy(fontWeight = AppFontWeight.Regular),
    )
}
