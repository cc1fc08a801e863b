/*
 * Draws a full-width, 45 dp tall footer for a lazy list with a centred status text: the loading
 * message while loading is true, otherwise the all-loaded message.
 */
package app.job.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.NormalWeight

/**
 * loading is fixed when the instance is built, so the footer text changes only when a new instance
 * is created with the new flag.
 */
class LoadingFooterItem(private val loading: Boolean) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = if (loading) "加载中..." else "已经加载全部",
                color = AppColors.color(MaterialTheme.colorScheme),
                fontSize = 14.sp,
                fontWeight = NormalWeight
            )
        }
    }
}
