/*
 * Returns a lazy-list footer: a full-width 45dp box with centered, caption-colored 14sp text. The
 * text shows a loading message while loading is true and an all-loaded message otherwise.
 */
package app.job.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.caption

fun LoadingFooterItem2(loading: Boolean): @Composable LazyItemScope.() -> Unit {
    return {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            contentAlignment = Alignment.Center
        ) {
            // loading is captured when the lambda is built, so the text changes only when a new
            // lambda is built with a different flag.
            Text(
                text = if (loading) "加载中..." else "已经加载全部",
                fontSize = 14.sp,
                fontWeight = ThemeFontWeight.Text,
                color = MaterialTheme.colors.caption
            )
        }
    }
}
