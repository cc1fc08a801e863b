/*
 * Cross-fades between the question content and the font-size bar. Both sit under two
 * AnimatedVisibility calls with opposite visibility, so only one remains once a fade ends. The
 * flag is fixed per instance, so switching sections needs a new instance built with the other
 * value.
 */
package app.exam.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

internal class ExamAnimatedContent(
    private val isExpanded: Boolean,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onIndexSelect: (Int) -> Unit,
    private val isEnabledCheck: () -> Boolean,
    private val onSliderChange: (Float) -> Unit,
    private val isSliderAllowed: (Float) -> Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AnimatedVisibility(
            visible = !isExpanded,
            enter = fadeIn(),
            exit = fadeOut(),
            content = { AnimatedQuestionContent(onDismiss, onConfirm, onIndexSelect, isEnabledCheck) }
        )
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn(),
            exit = fadeOut(),
            content = { ExamScoreBarsContent(onSliderChange, isSliderAllowed)(this) }
        )
    }
}
