/*
 * Draws a 50dp-high row of two equal-width icon-and-label buttons, settings then reset. Each
 * button reports its list index, 0 or 1, to onTabSelected through a throttled click. Because the
 * function extends AnimatedVisibilityScope, it can only be called inside an animated visibility
 * content block.
 */
package app.exam.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import app.screen.rememberThrottledClick
import androidx.compose.foundation.layout.Arrangement
import com.velbetia.keeper.R

@Composable
fun AnimatedVisibilityScope.SettingsResetTabBar(onTabSelected: (Int) -> Unit) {
    val tabs = listOf(
        Pair(R.mipmap.icon_set_default, "设置"),
        Pair(R.mipmap.icon_reset_default, "重置")
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner row takes all of the outer row's width through weight 1f. Each button also
        // gets weight 1f, so the two buttons split that width evenly.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // The remember calls here are tied to their position in the loop. The list order is
            // fixed, so each tab keeps its own interaction source and its own throttled click
            // across recompositions.
            tabs.forEachIndexed { index, pair ->
                val interactionSource = remember { MutableInteractionSource() }
                // 防止短时间内重复点击
                val onClick = rememberThrottledClick { onTabSelected(index) }
                TextButton(
                    onClick = onClick,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(0.dp),
                    interactionSource = interactionSource
                ) {
                    // LabeledIconButtonContent(pair) returns a lambda that takes the button's
                    // RowScope, and it is invoked here with this.
                    LabeledIconButtonContent(pair)(this)
                }
            }
        }
    }
}
