package app.train

import training.apply.ApplyPayViewModel

internal class BannerUrlLookup(
    private val viewModel: ApplyPayViewModel,
) : (Int) -> String {
    /**
     * Empty string when bannerData is null or empty; otherwise index must be in range.
     */
    override operator fun invoke(index: Int): String {
        return if (viewModel.state.bannerData != null && (!viewModel.state.bannerData!!.isEmpty())) {
            (viewModel.state.bannerData!!)[index]
                .url
        } else {
            ""
        }
    }
}
