package app.exam

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.exam.viewmodel.FViewState
import app.screen.Banner
import kotlinx.coroutines.CoroutineScope

/**
 * Banner carousel for the exam page, auto-playing, with a 2.05 image ratio and 10 dp rounded
 * corners.
 */
@Composable
fun ColumnScope.BannerCarouselContent(state: FViewState, scope: CoroutineScope) {
    // A null banner list shows as an empty carousel.
    val banners = state.banners ?: emptyList()
    val density = LocalDensity.current
    // The corner radius is passed to Banner in pixels, so 10 dp is converted with the current
    // density.
    val cornerRadius = with(density) { 10.dp.toPx() }
    Banner(
        data = banners,
        onImagePath = BannerUrlProvider(state),
        aspectRatio = 2.05f,
        cornerRadius = cornerRadius,
        autoScroll = true,
        onPageClick = BannerClickHandler(state, scope),
    )
}
