/*
 * Draws a single-line top-bar title whose color alpha follows a shared float state.
 */
package app.pointorder

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextOverflow
import app.theme.textPrimary

class GoodsDetailTopBar(private val alphaState: State<Float>) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Reading alphaState.value during composition makes each alpha change recompose the title,
        // and an overlong title ends in an ellipsis.
        Text(
            text = "商品详情",
            color = MaterialTheme.colorScheme.textPrimary.copy(alpha = alphaState.value),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
