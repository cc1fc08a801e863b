/*
 * Cross-fades between the question section and the font-size bar, and also passes a hint flag to
 * the question section. The two AnimatedVisibility calls take opposite values of isExpandedState:
 * when it is true the bar fades in and the questions fade out. ExamScoreBarsContent already takes
 * an AnimatedVisibilityScope, so the instance itself is passed as the content.
 */
package app.exam.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

class ExamAnimatedSections(
    private val isExpandedState: Boolean,
    private val onDismissAction: () -> Unit,
    private val onConfirmAction: () -> Unit,
    private val showHints: Boolean,
    private val onIndexSelect: (Int) -> Unit,
    private val isEnabledCheck: () -> Boolean,
    private val onSliderChange: (Float) -> Unit,
    private val isSliderAllowed: (Float) -> Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AnimatedVisibility(
            visible = !isExpandedState,
            enter = fadeIn(),
            exit = fadeOut(),
            content = ExamAnimatedContentSection(onDismissAction, onConfirmAction, showHints, onIndexSelect, isEnabledCheck)
        )

        AnimatedVisibility(
            visible = isExpandedState,
            enter = fadeIn(),
            exit = fadeOut(),
            content = ExamScoreBarsContent(onSliderChange, isSliderAllowed)
        )
    }
}
