/*
 * Lays out one menu row inside a RowScope: an 18 dp image from the pair's resource id, the pair's
 * label filling the free width, a secondary hint chosen from the label, and a small trailing arrow
 * icon. The hint is found by exact string match, and only one label has a non-empty hint.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velbetia.keeper.R
import app.theme.textPrimary
import app.theme.SecondaryFontWeight
import app.theme.textSecondary

/**
 * The pair's first value must be a resource id that painterResource can load. The second value is
 * both the shown label and the key for the hint lookup.
 */
@Composable
internal fun RowScope.TextButtonContent(pair: Pair<Int, String>) {
    Row(
        modifier = Modifier.padding(vertical = 0.dp, horizontal = 10.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(pair.first),
            contentDescription = "",
            modifier = Modifier
                .size(18.dp)
        )

        val s = pair.second
        Text(
            text = s,
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f), // ✅ 占满剩余空间
            style = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.textPrimary,
                fontWeight = FontWeight.Medium
            )
        )

        // Any other label gets an empty string, so the hint Text stays in the row but shows
        // nothing.
        val s1 = when (s) {
            "入驻船掌柜" -> "企业/医院/学校合作"
            else -> ""
        }

        Text(
            text = s1,
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.typography.titleSmall.copy(
                fontWeight = SecondaryFontWeight
            )
        )

        // Tinted with the same textSecondary colour as the hint text.
        Icon(
            painter = painterResource(R.mipmap.mine_icon_right),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 5.dp)
                .size(12.dp),
            tint = MaterialTheme.colorScheme.textSecondary
        )
    }
}
