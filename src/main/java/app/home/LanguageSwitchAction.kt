package app.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler that scrolls the given pager state to page 1 (the English page) in the supplied
 * scope.
 */
class LanguageSwitchAction(
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
) : Function0<Unit> {
    override fun invoke() {
        // Launching returns at once, so the click never waits for the block to finish.
        coroutineScope.launch { pagerState.animateScrollToPage(1) }
    }
}
