/*
 * Switches between the chip area and the font-size area by isExpanded, passing the first four
 * callbacks to ChoiceChipContent and the last two to FontSizeContent.
 */
package app.exam.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

/** 根据 isExpanded 在选择区与字号调节区之间切换显示 */
@Composable
fun AnimatedSwitcherContent(
    actionOne: () -> Unit,
    actionTwo: () -> Unit,
    title: (Int) -> Unit,
    isCurrentProfile: () -> Boolean,
    item: (Float) -> Unit,
    canChange: (Float) -> Boolean,
    isExpanded: Boolean,
) {
    // Both blocks are emitted together, so on a toggle one fades out as the other fades in.
    AnimatedVisibility(
        visible = !isExpanded,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        ChoiceChipContent(actionOne, actionTwo, title, isCurrentProfile)
    }
    AnimatedVisibility(
        visible = isExpanded,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        FontSizeContent(item, canChange)
    }
}
