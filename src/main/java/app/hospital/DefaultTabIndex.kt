/*
 * Returns 2, which the hospital screen uses as its pager page count.
 */
package app.hospital

object DefaultTabIndex : () -> Int {

    override fun invoke(): Int {
        return 2
    }
}
