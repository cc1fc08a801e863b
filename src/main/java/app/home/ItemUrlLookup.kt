/*
 * Returns the banner URL at an index, or an empty string when there are no banners.
 */
package app.home

class ItemUrlLookup(private val state: HomeViewState) : (Int) -> String {
    override fun invoke(it: Int): String {
        return if (state.banners.isNullOrEmpty()) "" else state.banners[it].url
    }
}
