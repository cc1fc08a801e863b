/*
 * Returns the banner url at an index, and an empty string when the banner list is empty.
 */
package app.home

import app.banner.BannerViewModel

class BannerUrlAt(private val viewModel: BannerViewModel) : (Int) -> String {
    override fun invoke(index: Int): String {
        return if (viewModel.uiState.banners.isNotEmpty()) viewModel.uiState.banners[index].url else ""
    }
}
