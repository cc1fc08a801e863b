/*
 * Draws the title for the point-mall order screen: fixed text centred in a box 80% as wide as its
 * parent.
 */
package app.pointorder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppColors

internal object OrderAppBarLambda : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(
        scope: BoxScope
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(0.8f), contentAlignment = Alignment.Center
        ) {
            val textStyle = MaterialTheme.typography.titleMedium
            // Uses the theme's titleMedium style and primary-text colour, stays on one line, and
            // ends in an ellipsis when wider than the box.
            Text(
                text = "积分商城订单", color = AppColors.primaryText(MaterialTheme.colorScheme),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
            )
        }
    }
}
