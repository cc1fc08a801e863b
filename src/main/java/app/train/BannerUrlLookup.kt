/*
 * Maps a banner index to the url of that ad in the view model's current state, or to an empty
 * string when there are no ads.
 */
package app.train

import training.apply.ApplyPayViewModel

internal class BannerUrlLookup(
    private val viewModel: ApplyPayViewModel,
) : (Int) -> String {
    override operator fun invoke(index: Int): String {
        // The index is not checked against the list's size.
        return if (viewModel.getState().trainAd != null && (!viewModel.getState().trainAd!!.isEmpty())) {
            (viewModel.getState().trainAd!!)[index]
                .url
        } else {
            ""
        }
    }
}
