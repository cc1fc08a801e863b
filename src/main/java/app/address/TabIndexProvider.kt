/*
 * Fixed page count of four for the orders pager.
 */
package app.address

object TabIndexProvider : () -> Int {
    override fun invoke(): Int {
        return 4
    }
}
