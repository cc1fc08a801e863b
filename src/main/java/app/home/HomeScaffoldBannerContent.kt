package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.screen.Banner
import kotlinx.coroutines.CoroutineScope

class HomeScaffoldBannerContent(
    private val state: HomeViewState,
    private val bannerHeight: Float,
    private val scope: CoroutineScope
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // A null banner list shows an empty banner rather than failing; autoplay is always on.
        Banner(
            state.banners ?: emptyList(),
            onImagePath = ItemUrlLookup(state),
            aspectRatio = bannerHeight,
            autoScroll = true,
            onPageClick = BannerClickAction(state, scope)
        )

    }
}
