/*
 * Lays out the exam question toolbar as one fixed-height row: a previous button, three icon option
 * buttons sharing the middle width, and a next button. Clicks leave only through the callbacks
 * passed in. Each option button reports its position in the icon list to onOptionSelected and
 * keeps its own remembered long state.
 */
package app.exam.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import app.theme.transparentButtonColors
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.AnimatedQuestionContent(onPreviousClick: () -> Unit, onNextClick: () -> Unit, onOptionSelected: (Int) -> Unit, isAnswered: () -> Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().height(50.dp).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = remember(onPreviousClick) { ActionWrapper(onPreviousClick) }, modifier = Modifier.height(30.dp), shape = RoundedCornerShape(4.dp), colors = transparentButtonColors(), contentPadding = PaddingValues(horizontal = 10.dp), content = previousButton)

        // weight(1f) gives the icon row all the width left between the two text buttons.
        Row(
            modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Each icon's position in this list becomes the index sent to onOptionSelected and
            // CollectButtonWithVariant, so reordering the icons changes the index each one
            // reports.
            listOf(com.velbetia.keeper.R.mipmap.icon_set_default, com.velbetia.keeper.R.mipmap.icon_reset_default, com.velbetia.keeper.R.mipmap.icon_collect_default)
                .forEachIndexed { index, icon ->
                    val interactionSource = remember { MutableInteractionSource() }

                    // The long state starts at 0 and is remembered per position, so it outlives
                    // recomposition even though a new ThrottledIndexSetter is made each time.
                    // isAnswered is handed on as a function, not as a value.
                    TextButton(onClick = ThrottledIndexSetter(remember { mutableLongStateOf(0L) }, onOptionSelected, index), modifier = Modifier.size(32.dp), contentPadding = PaddingValues(0.dp), interactionSource = interactionSource, content = {
                        CollectButtonWithVariant(index, isAnswered, icon)
                    })
                }
        }
        
        val nextButton = remember(onNextClick) { InvokeActionWrapperB(onNextClick) }
        
        // The fully qualified name is needed because the local nextButton above shadows the
        // top-level content lambda of the same name.
        TextButton(onClick = nextButton, modifier = Modifier.height(30.dp), shape = RoundedCornerShape(4.dp), colors = transparentButtonColors(), contentPadding = PaddingValues(horizontal = 10.dp), content = app.exam.ui.nextButton)
    }
}
