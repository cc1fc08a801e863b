/*
 * Renders one full-width text row as a lazy-list header. It uses the theme's headerBackground and
 * primaryText colors, 16 by 4 dp padding and 13 sp text.
 */
package app.job.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.headerBackground
import app.theme.primaryText

class StickyHeaderText(val text: Any?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // text is cast to String, so a null or non-String value throws here. The LazyItemScope
        // argument is never used.
        Text(
            text as String,
            Modifier
                .background(MaterialTheme.colorScheme.headerBackground)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.primaryText,
            fontSize = 13.sp
        )
    }
}
