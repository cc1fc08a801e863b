/*
 * Holds one reusable row content lambda that stacks a bold prompt to fill in the resume above a
 * lighter line saying it is time to start job hunting.
 */
package app.resume

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ── Compose content singletons ──

internal object ComposeSingletons {
    /**
     * Built once as an object property, so every use shares the same lambda instance; RowScope is
     * the receiver, but the content is a single centered Column.
     */
    val cachedContent: @Composable RowScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "填好简历",
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // 5dp gap between the title and the subtitle.
            Spacer(Modifier.height(5.dp))
            Text(
                "开始找工作啦",
                color = Color.Black.copy(0.6f),
                fontSize = 14.sp
            )
        }
    }
}
