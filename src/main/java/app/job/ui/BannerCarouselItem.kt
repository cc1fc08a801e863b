/*
 * Shows a banner carousel as a lazy-list item, built from the view model's uiState.g and wired to
 * BannerClickHandler for clicks; nothing is emitted when that list is empty.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import app.job.viewmodel.JobViewModel
import app.screen.Banner
import app.job.ui.BannerClickHandler
import app.job.ui.BannerImageUrlLambda
import kotlinx.coroutines.CoroutineScope

class BannerCarouselItem(
    private val jobState: JobViewModel,
    private val scope: CoroutineScope
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        if (jobState.uiState.g.isNotEmpty()) {
            // The indicator is shown only when there are two or more entries, so a single banner
            // gets none.
            Banner(
                banners = jobState.uiState.g,
                imageUrl = BannerImageUrlLambda,
                aspectRatio = 3.3723652f,
                height = LocalDensity.current.run {
                    0.toDp()
                },
                withIndicator = jobState.uiState.g.size > 1,
                onClick = BannerClickHandler(jobState, scope),
            )
        }
    }

}
