/*
 * Singleton function that always returns 2, used as the pager's page count.
 */
package app.pointorder

object PageCountProvider : () -> Int {
    override fun invoke(): Int {
        return 2
    }
}
