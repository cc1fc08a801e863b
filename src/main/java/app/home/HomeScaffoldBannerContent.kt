package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.Banner
import kotlinx.coroutines.CoroutineScope

class HomeScaffoldBannerContent(
    private val state: HomeViewState,
    private val bannerHeight: Float,
    private val scope: CoroutineScope
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // A null banner list shows an empty banner rather than failing; autoplay is always on. The
        // box keeps the banner's height while the list is still loading, so the list does not
        // start below it.
        Box(Modifier.fillMaxWidth().aspectRatio(bannerHeight)) {
            Banner(
                state.banners ?: emptyList(),
                onImagePath = ItemUrlLookup(state),
                aspectRatio = bannerHeight,
                autoScroll = true,
                onPageClick = BannerClickAction(state, scope)
            )
        }

    }
}
