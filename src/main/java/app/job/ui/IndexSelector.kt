/*
 * Returns the given index unchanged and ignores the option triple.
 */
package app.job.ui

object IndexSelector : Function2<Int, Triple<Int, String, String>, Int> {
    override fun invoke(
        index: Int,
        option: Triple<Int, String, String>
    ): Int {
        return index
    }
}
