/*
 * Identity mapping returning each index unchanged; Pager's default for mapping the current page.
 */
package app.screen

internal object PagerIndexMapper : Function1<Int, Int> {
    override operator fun invoke(index: Int) = index
}
