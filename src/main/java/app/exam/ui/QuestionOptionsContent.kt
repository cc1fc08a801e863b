package app.exam.ui

import androidx.compose.runtime.Composable

/** Delegates to [QuestionFooter]. */
@Composable
fun QuestionOptionsContent(
    enabled: Boolean,
    onCollect: () -> Unit,
    onNext: () -> Unit,
    isCollected: () -> Boolean,
    onFloatCheck: (Float) -> Boolean,
    onIndexChange: (Int) -> Unit,
    onProgressChange: (Float) -> Unit,
) = QuestionFooter(enabled, onCollect, onNext, isCollected, onFloatCheck, onIndexChange, onProgressChange)
