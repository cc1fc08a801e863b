/*
 * Identity mapping that returns each page index unchanged, used as the banner's index mapper.
 */
package app.screen

internal object BannerIndexMapper : Function1<Int, Int> {
    override operator fun invoke(index: Int) = index
}
