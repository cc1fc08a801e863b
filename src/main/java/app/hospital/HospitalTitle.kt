/*
 * Shows a hospital's name as bold subtitle2 text, and shows an empty string when the name is null.
 */
package app.hospital

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.velbetia.keeper.api.bean.hospital.HospitalInfo

@Composable
fun HospitalTitle(hospitalInfo: HospitalInfo) {
    Text(
        text = hospitalInfo.name ?: "",
        style = MaterialTheme.typography.subtitle2.copy(fontWeight = FontWeight.Bold)
    )
}
