/*
 * A footer row for paged lists, full width and 45dp tall, with text centred in it.
 */
package app.job.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BodyFontWeight
import app.theme.secondaryText

@Composable
internal fun LoadMoreItem(isLoading: Boolean) {
    Box(
        Modifier
            .fillMaxWidth()
            .height(45.dp),
        contentAlignment = Alignment.Center
    ) {
        // When isLoading is false it shows the "all loaded" message; when true it shows the
        // loading text. The text uses the theme's secondary text colour at 14sp.
        Text(
            text = if(!isLoading) "已经加载全部" else "加载中...",
            color = MaterialTheme.colorScheme.secondaryText,
            fontSize = 14.sp,
            fontWeight = BodyFontWeight
        )
    }
}
