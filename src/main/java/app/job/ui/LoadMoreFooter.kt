/*
 * Draws the last row of a list: a full-width box with centered, hint-colored status text. The text
 * depends only on the loading flag given at construction. When that flag changes, a new instance
 * must be created.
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
import app.theme.FooterFontWeight
import app.theme.hintColor

private class LoadMoreFooter(private val loading: Boolean) :
    @Composable LazyItemScope.() -> Unit
{
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The fixed 45 dp height keeps the footer the same size in both states.
        Box(
            modifier = Modifier.fillMaxWidth().height(45.dp),
            contentAlignment = Alignment.Center
        ) {
            // Color, size and weight stay the same, so only the wording shows the state.
            Text(
                text = if (!loading) "已经加载全部" else "加载中...",
                color = MaterialTheme.colorScheme.hintColor,
                fontSize = 14.sp,
                fontWeight = FooterFontWeight
            )
        }
    }
}
