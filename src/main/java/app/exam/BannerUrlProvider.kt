/*
 * Returns the url of the banner at an index, or an empty string when banners or the url is null.
 */
package app.exam

import app.exam.viewmodel.FViewState

class BannerUrlProvider(private val state: FViewState) : (Int) -> String {
    override fun invoke(index: Int): String {
        return state.banners?.get(index)?.url.orEmpty()
    }
}
