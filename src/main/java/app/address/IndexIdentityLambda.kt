/*
 * Returns the index unchanged and ignores the pair, so index 3 gives 3.
 */
package app.address

object IndexIdentityLambda : Function2<Int, Pair<*, *>, Int> {
    override fun invoke(p1: Int, p2: Pair<*, *>): Int {
        return p1
    }
}
