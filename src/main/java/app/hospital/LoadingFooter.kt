/*
 * Draws a 45dp-high, full-width list footer with centered text that says whether more items are
 * still loading or everything has been loaded.
 */
package app.hospital

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.defaultSize
import app.theme.AppColors

/**
 * 加载中的页脚
 */
@Composable
fun LoadingFooter(isLoading: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp),
        contentAlignment = Alignment.Center
    ) {
        // When isLoading is true the loading message shows; when false the all-loaded message
        // shows, so the caller must pass false once paging ends.
        Text(
            text = if (isLoading) "加载中..." else "已经加载全部",
            color = AppColors.textColor(MaterialTheme.colors), fontSize = 14.sp,
            fontWeight = defaultSize
        )
    }
}
