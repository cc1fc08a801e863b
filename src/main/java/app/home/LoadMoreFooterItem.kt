/*
 * Draws the footer cell of a lazy staggered grid: a full-width box, 45dp high, with one status
 * line centered inside it.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.FooterFontWeight

internal class LoadMoreFooterItem(
    private val loadState: Int
) : @Composable (LazyStaggeredGridItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyStaggeredGridItemScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            contentAlignment = Alignment.Center
        ) {
            // Only loadState 0 shows the all-loaded text. Any other value, negative ones included,
            // shows the loading text. The text colour is the theme's hint colour for the current
            // colour scheme.
            Text(
                text = if (loadState == 0) {
                    "已经加载全部"
                } else {
                    "加载中..."
                },
                color = AppColors.hintTextColor(MaterialTheme.colorScheme),
                fontSize = 14.sp,
                fontWeight = FooterFontWeight
            )
        }
    }
}
