/*
 * A composable wrapper that hands its four callbacks straight to PageCounter. The page number and
 * page count are functions rather than values fixed when this object is built.
 */
package app.exam.ui

import androidx.compose.runtime.Composable

class NavigationButtonsRender(
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
    private val currentPage: () -> Int,
    private val totalPages: () -> Int
) {
    @Composable
    operator fun invoke() {
        PageCounter(
            onPrevious = onPrevious,
            onNext = onNext,
            currentPage = currentPage,
            totalPages = totalPages
        )
    }
}
