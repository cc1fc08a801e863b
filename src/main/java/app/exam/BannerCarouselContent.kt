package app.exam

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.exam.viewmodel.ChapterListState
import app.screen.Banner
import kotlinx.coroutines.CoroutineScope

/**
 * Banner carousel for the chapter list, auto-playing, with a 2.05 image ratio and 10 dp horizontal
 * padding.
 */
class BannerCarouselContent(private val state: ChapterListState, private val scope: CoroutineScope) {

    @Composable
    operator fun ColumnScope.invoke() {
        // A null banner list shows as an empty carousel.
        val banners = state.banners ?: emptyList()
        val density = LocalDensity.current
        // The padding is passed to Banner in pixels, so 10 dp is converted with the current
        // density.
        val horizontalPadding = with(density) { 10.dp.toPx() }
        Banner(
            items = banners,
            getImageUrl = BannerUrlProvider(state),
            ratio = 2.05f,
            horizontalPadding = horizontalPadding,
            autoPlay = true,
            onClick = BannerClickHandler(state, scope),
        )
    }
}
