/*
 * Draws a full-width, 45dp-high footer with centred, subtle 14sp text.
 */
package app.pointorder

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
import app.theme.subtleText
import ui.AppFonts

// List footer, shown while loading and once everything has been loaded
@Composable
fun LoadingFooter(isLoading: Boolean) {
    Box(modifier = Modifier.fillMaxWidth().height(45.dp), contentAlignment = Alignment.Center) {
        // Shows the loading text while isLoading is true; otherwise it shows the all-loaded text.
        Text(
            if (!isLoading) "已经加载全部" else "加载中...",
            color = MaterialTheme.colorScheme.subtleText,
            fontSize = 14.sp,
            fontWeight = AppFonts.textWeight
        )
    }
}
