/*
 * Draws a full-width, 45 dp footer for a lazy list, with a centered hint line that shows either a
 * loading message or a message saying everything has been loaded.
 */
package app.address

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
import app.theme.hintTextColor
import app.theme.defaultSize

class LoadMoreFooter(
    private val loading: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier.fillMaxWidth().height(45.dp),
            contentAlignment = Alignment.Center
        ) {
            // The loading flag is fixed when the footer is built, so a footer built with true
            // keeps showing the loading text until a new footer replaces it.
            val otherText = if (loading) "加载中..." else "已经加载全部"
            // Hint color comes from the current Material color scheme, so it follows theme
            // changes.
            Text(
                text = otherText,
                color = hintTextColor(MaterialTheme.colorScheme),
                fontSize = 14.sp,
                fontWeight = defaultSize
            )
        }
    }
}
