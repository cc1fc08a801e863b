/*
 * Builds the 50dp-tall control bar that an animated-visibility block uses as its content. The bar
 * has a text button on the left, a weighted middle row of two icon buttons, and a text button on
 * the right. Clicks leave only through the constructor callbacks. The outer buttons call
 * onFirstClick and onSecondClick. Each icon button passes its position index to onItemSelected
 * through OptionItemClickAction, along with that icon's own last-click timestamp. enabledProvider
 * is handed to OptionIcon without being called.
 */
package app.exam.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.smallButtonColors
import com.velbetia.keeper.R

/**
 * Implements the composable function type itself, so an instance can be passed wherever content
 * taking an AnimatedVisibilityScope is expected.
 */
class AnimatedOptionsContent(
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit,
    private val onItemSelected: (Int) -> Unit,
    private val enabledProvider: () -> Boolean
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keyed on onFirstClick, so the wrapper lambda is rebuilt only when that callback
            // instance changes, which keeps onClick stable across recompositions.
            val firstClick = remember(onFirstClick) { { onFirstClick() } }
            Button(
                onClick = firstClick,
                modifier = Modifier.height(30.dp),
                shape = RoundedCornerShape(4.dp),
                colors = smallButtonColors(),
                contentPadding = PaddingValues(horizontal = 10.dp)
            ) {
                FirstOptionButtonLabel()
            }
            // weight(1f) gives the icon row whatever width the two outer buttons leave, and
            // SpaceAround spreads the icons evenly within it.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                val icons = listOf(R.mipmap.icon_set_default, R.mipmap.icon_reset_default)
                // The index is the icon's position in the list, 0 for the first resource and 1 for
                // the second, and it is the value onItemSelected receives.
                icons.forEachIndexed { index, imageRes ->
                    val interactionSource = remember { MutableInteractionSource() }
                    // Each loop pass remembers its own timestamp, starting at 0L and matched by
                    // call position, so the icon list order must stay fixed for each state to stay
                    // with its icon.
                    val lastClickTime = remember { mutableLongStateOf(0L) }
                    Button(
                        onClick = OptionItemClickAction(lastClickTime, onItemSelected, index),
                        modifier = Modifier.size(32.dp),
                        contentPadding = PaddingValues(0.dp),
                        interactionSource = interactionSource
                    ) {
                        OptionIcon(index, enabledProvider, imageRes)
                    }
                }
            }
            // Keyed on onSecondClick, for the same onClick stability as the left button.
            val secondClick = remember(onSecondClick) { { onSecondClick() } }
            Button(
                onClick = secondClick,
                modifier = Modifier.height(30.dp),
                shape = RoundedCornerShape(4.dp),
                colors = smallButtonColors(),
                contentPadding = PaddingValues(horizontal = 10.dp)
            ) {
                Text("切换卡片", fontSize = 14.sp)
            }
        }
    }
}
