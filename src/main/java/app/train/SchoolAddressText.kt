/*
 * Shows a school's address in the secondary text color, limited to two lines.
 */
package app.train

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.font.AppFontWeight
import app.theme.secondaryText
import com.velbetia.keeper.api.bean.train.SchoolInfo

@Composable
fun SchoolAddressText(school: SchoolInfo) {
    // Longer addresses are cut after the second line with an ellipsis; labelMedium is copied only
    // to swap in AppFontWeight.
    Text(
        school.address,
        modifier = Modifier.padding(top = 3.dp),
        color = MaterialTheme.colorScheme.secondaryText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.labelMedium.copy(fontWeight = AppFontWeight)
    )
}
