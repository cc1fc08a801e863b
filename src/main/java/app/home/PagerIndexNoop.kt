/*
 * A page-index callback that ignores its argument and does nothing.
 */
package app.home

object PagerIndexNoop : (Int) -> Unit {
    override fun invoke(page: Int) {
    }

}
